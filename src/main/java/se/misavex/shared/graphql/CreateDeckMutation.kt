/*
 * Sends one GraphQL mutation that creates a deck from a title and decodes the result. The
 * variables adapter writes the title as the $title variable, the document text is fixed, and the
 * response adapter turns the JSON reply into Data. The reply's createDeck value is either an
 * Error, exposed as onError with its message, or a Deck, exposed as onDeck with the new id.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.CreateDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.CreateDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.CreateDeckMutationSelections

data class CreateDeckMutation(
  val title: String
) : Mutation<CreateDeckMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withBooleanDefaultValues: Boolean) {
    CreateDeckMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = CreateDeckMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  ).selections(CreateDeckMutationSelections.__root).build()

  data class Data(
    val createDeck: CreateDeck
  ) : Mutation.Data

  data class CreateDeck(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?
  )

  data class OnError(
    val msg: String?
  )

  data class OnDeck(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "17ea8d81df5039068825b4016d7f9d7e4a7b673d1d24d815bc69a0d7c954bae0"

    /**
     * The public argument is written into the document as false, so every deck made through this
     * class is created non-public, and no variable can change that.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation createDeck(\$title: String!) { createDeck(title: \$title, public: false) { __typename ... on Error { msg } ... on Deck { id } } }"

    const val OPERATION_NAME: String = "createDeck"
  }
}
