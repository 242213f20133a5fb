/*
 * Defines a GraphQL query that fetches the current user's decks, with optional paging, sorting,
 * title and tag filters, plus the typed result tree it parses into. Variables are held as Optional
 * fields and written by the variables adapter. The response adapter builds Data from JSON,
 * following the selections in UserDecksQuerySelections. Each abstract field carries __typename
 * plus nullable On* members, one for each concrete type it may resolve to.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.UserDecksQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.UserDecksQuery_VariablesAdapter
import se.misavex.shared.graphql.selections.UserDecksQuerySelections
import se.misavex.shared.graphql.type.DeckSortingInput

/**
 * Each variable defaults to Optional.Absent, which leaves it unset rather than sending it;
 * Optional.Present(null) sends an explicit null instead.
 */
public data class UserDecksQuery(
  public val afterId: Optional<String?> = Optional.Absent,
  public val limit: Optional<Int?> = Optional.Absent,
  public val sortBy: Optional<DeckSortingInput?> = Optional.Absent,
  public val title: Optional<String?> = Optional.Absent,
  public val tags: Optional<kotlin.collections.List<String>?> = Optional.Absent,
) : Query<UserDecksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withBooleanDefaultValues: Boolean): Unit {
    // Writing the variables is left wholly to the adapter, and withBooleanDefaultValues is passed
    // on unchanged.
    UserDecksQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = UserDecksQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" with the schema's Query type, and its selections mirror
   * OPERATION_DOCUMENT so cache reads and writes walk the same shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type
  )
  .selections(selections = UserDecksQuerySelections.__root)
  .build()

  public data class Data(
    public val getUser: GetUser,
  ) : Query.Data

  public data class GetUser(
    public val __typename: String,
    public val onUser: OnUser?,
    public val onError: OnError?,
  )

  public data class OnUser(
    public val userDecks: UserDecks,
    public val id: String,
  )

  public data class UserDecks(
    public val __typename: String,
    public val onDeckList: OnDeckList?,
    public val onNotFound: OnNotFound?,
  )

  public data class OnDeckList(
    public val list: kotlin.collections.List<List>,
    public val hasNext: Boolean,
  )

  /**
   * Inside this class List names this row type, which is why collection fields spell out
   * kotlin.collections.List.
   */
  public data class List(
    public val id: String,
    public val title: String,
    public val progress: Progress,
    public val cardCount: CardCount,
    public val __typename: String,
  )

  public data class Progress(
    public val __typename: String,
    public val onReturnInteger: OnReturnInteger?,
  )

  public data class OnReturnInteger(
    public val value: Int,
  )

  public data class CardCount(
    public val __typename: String,
    public val onReturnInteger: OnReturnInteger1?,
  )

  /**
   * Kept apart from OnReturnInteger because each fragment position gets its own type, even though
   * both hold one Int value.
   */
  public data class OnReturnInteger1(
    public val value: Int,
  )

  public data class OnNotFound(
    public val msg: String?,
  )

  public data class OnError(
    public val msg: String?,
  )

  public companion object {
    /**
     * Returned by id() to identify the operation apart from its text.
     */
    public const val OPERATION_ID: String =
        "9349a6fe511c1ba91f46458f24f6766604924dfd9cfe0137ac90fc592cf92fe5"

    /**
     * The getter rebuilds the string on each access, and ${'$'} yields a literal dollar sign
     * inside the Kotlin template; afterId is declared as UUID here though the Kotlin field is a
     * String.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query UserDecks(${'$'}afterId: UUID, ${'$'}limit: Int, ${'$'}sortBy: DeckSortingInput, ${'$'}title: String, ${'$'}tags: [String!]) { getUser { __typename ... on User { userDecks(afterId: ${'$'}afterId, limit: ${'$'}limit, sortBy: ${'$'}sortBy, title: ${'$'}title, tags: ${'$'}tags) { __typename ... on DeckList { list { id title progress { __typename ... on ReturnInteger { value } } cardCount { __typename ... on ReturnInteger { value } } __typename } hasNext } ... on NotFound { msg } } id } ... on Error { msg } } }"

    public const val OPERATION_NAME: String = "UserDecks"
  }
}
