/*
 * Describes a GraphQL query that fetches one card's level, last attempt time and attempt count by
 * card id. The Apollo runtime takes the operation id, text and name from the companion constants,
 * writes the id variable through the variables adapter, and reads the response through the
 * response adapter into the nested Data classes. Each stat arrives as a wrapper whose __typename
 * decides whether its single inline-fragment field is filled or left null.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.LocalDateTime
import se.misavex.shared.graphql.adapter.CardStatsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.CardStatsQuery_VariablesAdapter
import se.misavex.shared.graphql.selections.CardStatsQuerySelections

data class CardStatsQuery(
  val id: String,
) : Query<CardStatsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withBooleanDefaultValues: Boolean) {
    CardStatsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  /**
   * obj() wraps the response adapter so that it reads a whole JSON object into Data.
   */
  override fun adapter(): CompositeAdapter<Data> = CardStatsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field of the schema's Query type with this operation's selections, so
   * that the response can be walked without parsing the document text.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = se.misavex.shared.graphql.type.Query.type)
      .selections(CardStatsQuerySelections.__root).build()

  data class Data(
    val getCard: GetCard,
  ) : Query.Data

  /**
   * onCard is null when getCard returns a type other than Card, so callers must check it before
   * reading any stats.
   */
  data class GetCard(
    val __typename: String,
    val onCard: OnCard?,
  )

  data class OnCard(
    val level: Level,
    val lastAttempt: LastAttempt,
    val attemptCount: AttemptCount,
    val id: String,
  )

  data class Level(
    val __typename: String,
    val onReturnInteger: OnReturnInteger?,
  )

  data class LastAttempt(
    val __typename: String,
    val onReturnLocalDateTime: OnReturnLocalDateTime?,
  )

  data class AttemptCount(
    val __typename: String,
    val onReturnInteger: OnReturnInteger1?,
  )

  data class OnReturnInteger(
    val value: Int,
  )

  data class OnReturnLocalDateTime(
    val value: LocalDateTime,
  )

  /**
   * Kept distinct from OnReturnInteger because attemptCount has its own selection, even though
   * both hold one Int.
   */
  data class OnReturnInteger1(
    val value: Int,
  )

  public companion object {
    const val OPERATION_ID: String =
        "ca13bfc706dace5d75e6cdddaf7756b7acc6c2be8334ba94f35ab5b942673dd2"

    /**
     * The dollar signs are escaped so that $id stays a GraphQL variable rather than a Kotlin
     * string template, and its UUID! type makes it required.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CardStats(\$id: UUID!) { getCard(id: \$id) { __typename ... on Card { level { __typename ... on ReturnInteger { value } } lastAttempt { __typename ... on ReturnLocalDateTime { value } } attemptCount { __typename ... on ReturnInteger { value } } id } } }"

    const val OPERATION_NAME: String = "CardStats"
  }
}
