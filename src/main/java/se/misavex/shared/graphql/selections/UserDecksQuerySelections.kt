/*
 * Describes, as Apollo compiled selections, the field tree of a query that fetches one user
 * through getUser and, for a User result, a filtered list of that user's decks with each deck's
 * progress and card count. The private lists nest leaf-first and meet in the public __root. Every
 * union-typed field selects __typename beside inline fragments, and the typename returned at run
 * time decides which fragment's fields apply. Object properties initialise in declaration order,
 * so each list must be declared before any list that embeds it, or the embedding list would
 * capture null.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import se.misavex.shared.graphql.type.Deck
import se.misavex.shared.graphql.type.DeckListOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.ReturnIntegerOrFetchingError
import se.misavex.shared.graphql.type.ReturnIntegerOrNotFound
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

public object UserDecksQuerySelections {
  /**
   * Leaf selection for a ReturnInteger branch: one non-null Int named value.
   */
  private val __onReturnInteger: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The progress field can be any member of ReturnIntegerOrFetchingError. value is read only when
   * __typename is "ReturnInteger"; any other typename leaves just __typename.
   */
  private val __progress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf("ReturnInteger")
    ).selections(
      selections = __onReturnInteger
    ).build()
  )

  /**
   * Has the same shape as __onReturnInteger, but it is a separate list used by the cardCount
   * fragment.
   */
  private val __onReturnInteger1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The cardCount field is typed ReturnIntegerOrNotFound. A "NotFound" typename matches no
   * fragment here, so for that result only __typename is selected.
   */
  private val __cardCount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf("ReturnInteger")
    ).selections(
      selections = __onReturnInteger1
    ).build()
  )

  /**
   * These fields are read for each deck. progress and cardCount are unions, so each carries its
   * own __typename and fragment.
   */
  private val __list: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "progress",
      type = ReturnIntegerOrFetchingError.type.notNull()
    ).selections(
      selections = __progress
    ).build(),
    CompiledField.Builder(
      name = "cardCount",
      type = ReturnIntegerOrNotFound.type.notNull()
    ).selections(
      selections = __cardCount
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The list field is a non-null list of non-null Deck entries, so an empty list is allowed but a
   * null entry is not. hasNext is also non-null.
   */
  private val __onDeckList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = Deck.type.notNull().list().notNull()
    ).selections(
      selections = __list
    ).build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * msg is nullable, so a NotFound result may carry no message.
   */
  private val __onNotFound: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A "DeckList" typename yields list and hasNext, and "NotFound" yields msg. Any other member of
   * DeckListOrFetchingError selects only __typename.
   */
  private val __userDecks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeckList",
      possibleTypes = listOf("DeckList")
    ).selections(
      selections = __onDeckList
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NotFound",
      possibleTypes = listOf("NotFound")
    ).selections(
      selections = __onNotFound
    ).build()
  )

  /**
   * Each of the five arguments is bound to the operation variable of the same name. Their values
   * therefore come from the variables supplied when the query runs.
   */
  private val __onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userDecks",
      type = DeckListOrFetchingError.type.notNull()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "afterId",
          value = CompiledVariable("afterId")
        ).build(),
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          name = "sortBy",
          value = CompiledVariable("sortBy")
        ).build(),
        CompiledArgument.Builder(
          name = "tags",
          value = CompiledVariable("tags")
        ).build(),
        CompiledArgument.Builder(
          name = "title",
          value = CompiledVariable("title")
        ).build()
      )
    ).selections(
      selections = __userDecks
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * Has the same shape as __onNotFound, but it is applied through the Error fragment of getUser.
   */
  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The Error fragment lists four possible types. For example, a getUser result typed
   * "Unauthorized" matches it and reads only msg, while a "User" result reads userDecks and id.
   */
  private val __getUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = __onUser
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
    ).selections(
      selections = __onError
    ).build()
  )

  /**
   * This is the only public entry point: a single non-null getUser field, with no arguments
   * selected on it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUser",
      type = UserOrFetchingError.type.notNull()
    ).selections(
      selections = __getUser
    ).build()
  )
}
