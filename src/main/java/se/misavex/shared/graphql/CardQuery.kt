/*
 * Describes the GraphQL query that fetches one card by its id for the Apollo runtime. The id
 * property is written out as the $id variable through CardQuery_VariablesAdapter, and the query
 * text and name come from the companion object. CardQuery_ResponseAdapter parses the reply into
 * Data, whose getCard holds an OnError or an OnCard chosen by the returned __typename.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.CardQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.CardQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.CardQuerySelections

data class CardQuery(
  val id: String
) : Query<CardQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean
  ) {
    CardQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<CardQuery.Data> =
      CardQuery_ResponseAdapter.Data.obj()

  /**
   * Ties the selections in CardQuerySelections to the schema's Query type under the response key
   * "data".
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type
  )
    .selections(CardQuerySelections.__root)
    .build()

  /**
   * @param __typename Error|Card
   */
  data class GetCard(
    val __typename: String,
    val onError: OnError?,
    val onCard: OnCard?,
  )

  /**
   * @param msg error msg
   */
  data class OnError(
    val msg: String?,
  )

  /**
   * @param __typename Card
   */
  data class OnCard(
    val __typename: String,
    val user: User,
    val id: String,
    val cardDetail: CardDetail,
  )

  /**
   * Matches the inline fragment on User in OPERATION_DOCUMENT, so User.onUser is nullable.
   */
  data class OnUser(
    val id: String,
    val username: String,
  )

  /**
   * @param __typename User
   */
  data class User(
    val __typename: String,
    val onUser: OnUser?,
  )

  data class Data(
    val getCard: GetCard,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "ebed4cee1558601872638eb7c69638481f7a5470da18ef944b83556942c97328"

    /**
     * The CardDetail fragment is appended after the query so the ...CardDetail spread in the Card
     * branch resolves; its fields fill OnCard.cardDetail.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Card(\$id: UUID!) { getCard(id: \$id) { __typename ... on Error { msg } ... on Card { __typename ...CardDetail user { __typename ... on User { id username } } id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"

    const val OPERATION_NAME: String = "Card"
  }
}
