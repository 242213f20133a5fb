/*
 * Describes, as Apollo compiled selections, a query that reads the params field and its four
 * version strings. __params is declared before __root because __root embeds it and object
 * properties initialise in order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.Params

public object VersionsQuerySelections {
  /**
   * All four fields are non-null Strings, and neither __typename nor a fragment is selected. Each
   * field is read directly from params.
   */
  private val __params: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "androidVersion",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "desktopVersion",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "webVersion",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "iosVersion",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The params field is non-null and takes no arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "params",
      type = Params.type.notNull()
    ).selections(
      selections = __params
    ).build()
  )
}
