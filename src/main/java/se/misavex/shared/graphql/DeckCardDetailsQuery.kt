/*
 * Describes one GraphQL query that fetches a deck's cards, with each card's details, one page at a
 * time. The caller supplies a deck id and, optionally, a starting id and a page size. The query
 * text, its operation id and its name are fixed constants in the companion object. Variables are
 * written out by the variables adapter, and the JSON response is read back through the response
 * adapter into the nested Data classes below.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.adapter.DeckCardDetailsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeckCardDetailsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.DeckCardDetailsQuerySelections

class DeckCardDetailsQuery(
  val id: String,
  val afterId: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<DeckCardDetailsQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    DeckCardDetailsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  /**
   * The response adapter's Data parser builds the Data tree, and every class below mirrors one
   * level of the query's selection set.
   */
  public override fun adapter(): CompositeAdapter<Data> = DeckCardDetailsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type
  )
    .selections(selections = DeckCardDetailsQuerySelections.__root)
    .build()

  public data class Data(
    public val getDeck: GetDeck,
  ) : Query.Data

  public data class GetDeck(
    public val __typename: String,
    public val onDeck: OnDeck?,
  )

  public data class OnDeck(
    public val cards: Cards,
    public val id: String,
  )

  public data class Cards(
    public val __typename: String,
    public val onCardList: OnCardList?,
  )

  public data class OnCardList(
    public val list: kotlin.collections.List<List>,
    public val hasNext: Boolean,
  )

  public data class List(
    public val __typename: String,
    public val id: String,
    public val cardDetail: CardDetail,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "69c9bb03d72f005b3e6f672b1a7239db5f6d6bacb5ad90f8e7bbe9f9ce1ab233"

    public val OPERATION_DOCUMENT: String
      get() = "query DeckCardDetails(\$id: UUID!, \$afterId: UUID, \$limit: Int) { getDeck(id: \$id) { __typename ... on Deck { cards(afterId: \$afterId, limit: \$limit) { __typename ... on CardList { list { __typename ...CardDetail id } hasNext } } id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"

    public const val OPERATION_NAME: String = "DeckCardDetails"
  }
}
