/*
 * Describes one GraphQL query that fetches a page of a deck's cards, with each card's level, last
 * attempt time and CardDetail fields. An Apollo client reads document(), id() and name() to send
 * it, calls serializeVariables to write id, afterId and limit, and uses adapter() to parse the
 * JSON reply into the nested Data classes. Those classes mirror the selection set: each
 * abstract-typed field keeps __typename plus a nullable on-type member that is filled only when
 * the returned type matches.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import kotlinx.datetime.LocalDateTime

import se.misavex.shared.graphql.adapter.StudyDeckCardsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.StudyDeckCardsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.StudyDeckCardsQuerySelections

/**
 * afterId and limit are Optional so that leaving them unset (Absent) can be told apart from
 * setting them to null.
 */
data class StudyDeckCardsQuery(
    val id: String,
    val afterId: Optional<String?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
) : Query<StudyDeckCardsQuery.Data> {

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withBooleanDefaultValues: Boolean): Unit {
    StudyDeckCardsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  public override fun adapter(): CompositeAdapter<Data> =
      StudyDeckCardsQuery_ResponseAdapter.Data.obj()

  /**
   * The compiled selections are rooted under a field named data of the schema's Query type,
   * matching the selection set in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder("data", se.misavex.shared.graphql.type.Query.type)
        .selections(StudyDeckCardsQuerySelections.__root)
        .build()
  }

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

  /**
   * cardDetail carries the CardDetail fragment fields, which are read from the same JSON object as
   * the other card fields.
   */
  public data class List(
    public val __typename: String,
    public val level: Level,
    public val lastAttempt: LastAttempt,
    public val id: String,
    public val cardDetail: CardDetail,
  )

  /**
   * onReturnInteger is null whenever the returned __typename is not ReturnInteger, and the same
   * holds for lastAttempt with ReturnLocalDateTime.
   */
  public data class Level(
    public val __typename: String,
    public val onReturnInteger: OnReturnInteger?,
  )

  public data class OnReturnInteger(
    public val value: Int,
  )

  public data class LastAttempt(
    public val __typename: String,
    public val onReturnLocalDateTime: OnReturnLocalDateTime?,
  )

  public data class OnReturnLocalDateTime(
    public val value: LocalDateTime,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f463f0735ff5524faef84ded20d5e09cb04b7943a7f1cec10e9ab9af83b1cc4e"

    public const val OPERATION_NAME: String = "StudyDeckCards"

    /**
     * The getter rebuilds the string on each read, and ${'$'} emits a literal dollar sign for the
     * GraphQL variable names, since a bare $ would start a Kotlin template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query StudyDeckCards(${'$'}id: UUID!, ${'$'}afterId: UUID, ${'$'}limit: Int) { getDeck(id: ${'$'}id) { __typename ... on Deck { cards(afterId: ${'$'}afterId, limit: ${'$'}limit) { __typename ... on CardList { list { __typename ...CardDetail level { __typename ... on ReturnInteger { value } } lastAttempt { __typename ... on ReturnLocalDateTime { value } } id } hasNext } } id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"
  }
}
