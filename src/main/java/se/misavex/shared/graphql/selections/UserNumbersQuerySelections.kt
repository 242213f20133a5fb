/*
 * Describes, as Apollo compiled selections, a query for one user's card and deck counts through
 * getUser. For a User result it reads id plus userCardCount and userDeckCount. Each count is a
 * union, resolved by __typename into a ReturnInteger value. The lists are declared leaf-first,
 * since object properties initialise in order, and they end in the public __root.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.ReturnIntegerOrUnauthorized
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

public object UserNumbersQuerySelections {
  /**
   * Leaf selection for the ReturnInteger branch of userCardCount: a non-null Int named value.
   */
  private val __onReturnInteger: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Any typename other than "ReturnInteger", for example "Unauthorized", leaves the count without
   * a value field.
   */
  private val __userCardCount: List<CompiledSelection> = listOf(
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
   * Has the same shape as __onReturnInteger, but it is a separate list used for userDeckCount.
   */
  private val __onReturnInteger1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __userDeckCount: List<CompiledSelection> = listOf(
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
   * Both counts have the type ReturnIntegerOrUnauthorized and are resolved independently. One can
   * come back as a ReturnInteger while the other does not.
   */
  private val __onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userCardCount",
      type = ReturnIntegerOrUnauthorized.type.notNull()
    ).selections(
      selections = __userCardCount
    ).build(),
    CompiledField.Builder(
      name = "userDeckCount",
      type = ReturnIntegerOrUnauthorized.type.notNull()
    ).selections(
      selections = __userDeckCount
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * There is only a User fragment, so an error result from getUser yields only __typename.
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
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUser",
      type = UserOrFetchingError.type.notNull()
    ).selections(
      selections = __getUser
    ).build()
  )
}
