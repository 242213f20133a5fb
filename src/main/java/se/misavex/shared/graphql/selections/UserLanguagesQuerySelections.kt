/*
 * Describes, as Apollo compiled selections, a query that fetches one user through getUser and, for
 * a User result, that user's id and userLanguages. The lists are declared leaf-first because
 * object properties initialise in order, and they end in the public __root.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.StringListOrFetchingError
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

public object UserLanguagesQuerySelections {
  /**
   * The list field is a non-null list of non-null strings, so an empty list is possible but null
   * entries are not.
   */
  private val __onStringList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Only a StringList fragment exists here. Any other typename of StringListOrFetchingError
   * selects just __typename, with no message field.
   */
  private val __userLanguages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StringList",
      possibleTypes = listOf("StringList")
    ).selections(
      selections = __onStringList
    ).build()
  )

  private val __onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userLanguages",
      type = StringListOrFetchingError.type.notNull()
    ).selections(
      selections = __userLanguages
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * There is only a User fragment, so an error result from getUser yields nothing beyond its
   * __typename.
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
