/*
 * Describes a GraphQL mutation that removes the given card ids from a deck, for the Apollo Kotlin
 * client. The client writes deckId and cardIds as JSON variables through serializeVariables, sends
 * the document text or its id, and reads the reply through adapter() into Data. rootField lists
 * the same selections as a field tree under the Mutation type.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.RemoveCardsFromDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.RemoveCardsFromDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.shared.graphql.selections.RemoveCardsFromDeckMutationSelections

/**
 * Equality and hashing follow deckId and cardIds, so instances with the same ids in the same order
 * are equal.
 */
data class RemoveCardsFromDeckMutation(
  val deckId: String,
  val cardIds: List<String>,
) : Mutation<RemoveCardsFromDeckMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withBooleanDefaultValues: Boolean) {
    RemoveCardsFromDeckMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = RemoveCardsFromDeckMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  )
  .selections(RemoveCardsFromDeckMutationSelections.__root)
  .build()

  data class Data(
    val removeCards: RemoveCards,
  ) : Mutation.Data

  /**
   * __typename tells which branch arrived; onError and onDeck mirror the document's "... on Error"
   * and "... on Deck" fragments, so each may be null.
   */
  data class RemoveCards(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val cards: Cards,
    val id: String,
  )

  data class Cards(
    val __typename: String,
    val cardItem: CardItem,
  )

  companion object {
    const val OPERATION_ID: String =
        "53af65745582773d995193e7099a5a896bf5ac23b6cfa1aa0bbda15d6f5b278d"

    /**
     * ${'$'} writes a literal dollar sign, because a bare one would start a Kotlin string
     * template; the CardItem fragment is appended because cards spreads it.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation removeCardsFromDeck(${'$'}deckId: UUID!, ${'$'}cardIds: [UUID!]!) { removeCards(id: ${'$'}deckId, cardIds: ${'$'}cardIds) { __typename ... on Error { msg } ... on Deck { cards { __typename ...CardItem } id } } }  fragment CardItem on CardListOrFetchingError { __typename ... on NotFound { msg } ... on CardList { list { id word translation language transliteration article __typename } hasNext } }"

    const val OPERATION_NAME: String = "removeCardsFromDeck"
  }
}
