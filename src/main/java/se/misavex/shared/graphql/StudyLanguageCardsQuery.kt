/*
 * Describes a GraphQL query that fetches one page of the current user's study cards in a given
 * language, with each card's details, level and last attempt time. The Query members supply the
 * operation's identifier, text and name. Variables go out through the variables adapter, and the
 * response adapter parses the reply into the nested data classes below. Those classes follow the
 * shape of the selection set: each polymorphic field carries __typename and a nullable on* field
 * that is filled only when the returned type matches that inline fragment.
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
import se.misavex.shared.graphql.adapter.StudyLanguageCardsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.StudyLanguageCardsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.StudyLanguageCardsQuerySelections

/**
 * afterId and limit default to Optional.Absent so they can be left out of the sent variables;
 * language is required, matching String! in the document.
 */
data class StudyLanguageCardsQuery(
        val afterId: Optional<String?> = Optional.Absent,
        val limit: Optional<Int?> = Optional.Absent,
        val language: String
) : Query<StudyLanguageCardsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withBooleanDefaultValues: Boolean) {
    // Variable writing is delegated wholesale, with withBooleanDefaultValues passed through
    // unchanged.
    StudyLanguageCardsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = StudyLanguageCardsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = se.misavex.shared.graphql.type.Query.type
        )
        .selections(StudyLanguageCardsQuerySelections.__root)
        .build()

  data class Data(
    val getUser: GetUser
  ) : Query.Data

  data class GetUser(
    val __typename: String,
    val onUser: OnUser?
  )

  data class OnUser(
    val userCards: UserCards,
    val id: String
  )

  data class UserCards(
    val __typename: String,
    val onCardList: OnCardList?
  )

  data class OnCardList(
    val list: kotlin.collections.List<List>,
    val hasNext: Boolean
  )

  data class List(
    val __typename: String,
    val level: Level,
    val lastAttempt: LastAttempt,
    val id: String,
    val cardDetail: CardDetail
  )

  data class Level(
    val __typename: String,
    val onReturnInteger: OnReturnInteger?
  )

  data class OnReturnInteger(
    val value: Int
  )

  data class LastAttempt(
    val __typename: String,
    val onReturnLocalDateTime: OnReturnLocalDateTime?
  )

  data class OnReturnLocalDateTime(
    val value: LocalDateTime
  )

  companion object {
    /**
     * Fixed identifier returned by id(); it belongs with OPERATION_DOCUMENT, so changing one
     * without the other makes them disagree.
     */
    const val OPERATION_ID: String =
        "6a90b83b38e2ae3e15efec617b732cecfc1d3b47be02778eaa238e269fbc9847"

    /**
     * The string is rebuilt on every read, and each $ is escaped so that Kotlin does not treat the
     * GraphQL variable names as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query StudyLanguageCards(\$afterId: UUID, \$limit: Int, \$language: String!) { getUser { __typename ... on User { userCards(limit: \$limit, afterId: \$afterId, language: \$language) { __typename ... on CardList { list { __typename ...CardDetail level { __typename ... on ReturnInteger { value } } lastAttempt { __typename ... on ReturnLocalDateTime { value } } id } hasNext } } id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"

    const val OPERATION_NAME: String = "StudyLanguageCards"
  }
}
