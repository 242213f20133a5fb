/*
 * Sends a deck id and a list of card ids as a GraphQL mutation and reads back either an error
 * message or the deck id. The constructor holds the variables, serializeVariables writes them
 * through the generated variables adapter, adapter() parses the response into Data, and
 * rootField() describes the same selections as OPERATION_DOCUMENT.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.AddCardsToDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.AddCardsToDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.AddCardsToDeckMutationSelections

data class AddCardsToDeckMutation(
  val deckId: String,
  val cardIds: List<String>,
) : Mutation<AddCardsToDeckMutation.Data> {
  data class Data(
    val addCards: AddCards,
  ) : Mutation.Data

  /**
   * onError is filled when the returned object matches the Error fragment and onDeck when it
   * matches Deck; __typename names the concrete type that came back.
   */
  data class AddCards(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "8542533b97b98fe8bccebbb4ceafb791e0c5e8f0d3edf414cbfb917179e7abec"

    const val OPERATION_NAME: String = "addCardsToDeck"

    /**
     * A getter, so the string is rebuilt on each access; ${'$'} puts a literal dollar sign where
     * Kotlin would otherwise interpolate. The UUID variables are carried as plain Strings.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation addCardsToDeck(${'$'}deckId: UUID!, ${'$'}cardIds: [UUID!]!) { addCards(id: ${'$'}deckId, cardIds: ${'$'}cardIds) { __typename ... on Error { msg } ... on Deck { id } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    AddCardsToDeckMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = AddCardsToDeckMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  )
    .selections(AddCardsToDeckMutationSelections.__root)
    .build()
}
