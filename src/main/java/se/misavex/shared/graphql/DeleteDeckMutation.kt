/*
 * Describes a GraphQL mutation that deletes one deck and gives the reply Kotlin types. Apollo
 * takes the text, id and name from the companion constants. It writes deckId through the variables
 * adapter and parses the reply through the response adapter into Data. rootField repeats the same
 * selection set as a compiled field tree under the schema's Mutation root.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

import se.misavex.shared.graphql.adapter.DeleteDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeleteDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.DeleteDeckMutationSelections

/**
 * deckId is sent as $deckId, declared UUID!, and the document passes it to the server's id
 * argument, so the Kotlin name differs from the field argument.
 */
data class DeleteDeckMutation(
    val deckId: String,
) : Mutation<DeleteDeckMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  @OptIn(ApolloInternal::class)
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) = DeleteDeckMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withBooleanDefaultValues)

  @OptIn(ApolloInternal::class)
  override fun adapter(): CompositeAdapter<Data> = DeleteDeckMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = se.misavex.shared.graphql.type.Mutation.type
    )
      .selections(DeleteDeckMutationSelections.__root)
      .build()

  data class Data(
    val deleteDeck: DeleteDeck,
  ) : Mutation.Data

  data class DeleteDeck(
    val __typename: String,
    public val onError: OnError?,
    public val onDeck: OnDeck?,
  )

  /**
   * msg is nullable, so an Error branch may arrive with no message text.
   */
  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "4a73ad0e5d5b691eba422067871a0f98ad51bf16e4e43303a967de372aa73061"

    /**
     * This is a getter, so the string is produced on each read rather than stored as a constant.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteDeck(\$deckId: UUID!) { deleteDeck(id: \$deckId) { __typename ... on Error { msg } ... on Deck { id } } }"

    const val OPERATION_NAME: String = "deleteDeck"
  }
}
