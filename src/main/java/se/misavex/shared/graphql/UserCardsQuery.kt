/*
 * Describes the UserCards GraphQL query for the Apollo runtime. It holds five optional variables,
 * the query text, an id and a name, and the nested Kotlin types that a response is parsed into.
 * Apollo calls serializeVariables to write the variables, and it calls adapter() to read the JSON
 * back through the generated response adapter. rootField() supplies the tree of selected fields.
 * In a response, the card data is reached through getUser, then its User branch, then userCards,
 * whose content is carried by the CardItem fragment.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import se.misavex.shared.graphql.adapter.UserCardsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.UserCardsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.shared.graphql.selections.UserCardsQuerySelections
import se.misavex.shared.graphql.type.CardSortingInput

/**
 * Each variable defaults to Optional.Absent, so a variable the caller never sets is left out of
 * the request, while Optional.Present(null) sends an explicit null. The query text declares
 * afterId as UUID, but it is held here as a String.
 */
data class UserCardsQuery(
  val afterId: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val sortBy: Optional<CardSortingInput?> = Optional.Absent,
  val search: Optional<String?> = Optional.Absent,
  val language: Optional<String?> = Optional.Absent
) : Query<UserCardsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean
  ) {
    // The whole instance is passed to the generated adapter, which reads the five variable fields
    // from it.
    UserCardsQuery_VariablesAdapter.serializeVariables(
      writer,
      this,
      customScalarAdapters,
      withBooleanDefaultValues
    )
  }

  override fun adapter(): CompositeAdapter<UserCardsQuery.Data> = UserCardsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type
  ).selections(UserCardsQuerySelections.__root).build()

  data class Data(
    val getUser: GetUser
  ) : Query.Data

  /**
   * onUser is null when getUser resolves to a type other than User, so callers must check it
   * before they reach userCards or id.
   */
  data class GetUser(
    val __typename: String,
    val onUser: OnUser?
  )

  data class OnUser(
    val userCards: UserCards,
    val id: String
  )

  /**
   * Per the query text, cardItem is either a NotFound with a msg or a CardList that holds list
   * entries and a hasNext flag, and __typename tells the two apart.
   */
  data class UserCards(
    val __typename: String,
    /**
     * compound fragment
     */
    val cardItem: CardItem
  )

  companion object {
    const val OPERATION_ID: String =
        "2a863d34d12d5d367339842df16c8394c7989e962893a2d1180f70de1b944dc5"

    val OPERATION_DOCUMENT: String
      get() =
        "query UserCards(${'$'}afterId: UUID, ${'$'}limit: Int, ${'$'}sortBy: CardSortingInput, ${'$'}search: String, ${'$'}language: String) { getUser { __typename ... on User { userCards(limit: ${'$'}limit, afterId: ${'$'}afterId, sortBy: ${'$'}sortBy, search: ${'$'}search, language: ${'$'}language) { __typename ...CardItem } id } } }  fragment CardItem on CardListOrFetchingError { __typename ... on NotFound { msg } ... on CardList { list { id word translation language transliteration article __typename } hasNext } }"

    const val OPERATION_NAME: String = "UserCards"
  }
}
