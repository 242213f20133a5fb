/*
 * Describes the compiled selections for a query that starts at getUser and reads a user's cards
 * through the shared CardItemSelections fragment, filtered and ordered by operation variables.
 * Unlike the study query, the card fragment is keyed on the whole CardListOrFetchingError union,
 * listing CardList, NotFound and Unauthorized. Because of that, the fragment's selections apply to
 * each of those three result types, not only to CardList. User data is still guarded by the User
 * fragment, and the lists build bottom-up in declaration order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.fragment.selections.CardItemSelections
import se.misavex.shared.graphql.type.CardListOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

object UserCardsQuerySelections {
  /**
   * CardItemSelections is applied for all three possibleTypes, so whatever it selects must be
   * valid on the union itself or guarded by its own nested type conditions.
   */
  private val __userCards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CardListOrFetchingError",
      possibleTypes = listOf("CardList", "NotFound", "Unauthorized")
    )
    .selections(CardItemSelections.__root)
    .build()
  )

  /**
   * Besides the paging arguments afterId, language and limit, search and sortBy are also bound to
   * same-named variables.
   */
  private val __onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userCards",
      type = CardListOrFetchingError.type.notNull()
    )
    .arguments(
      listOf(
        CompiledArgument.Builder("afterId", CompiledVariable("afterId")).build(),
        CompiledArgument.Builder("language", CompiledVariable("language")).build(),
        CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
        CompiledArgument.Builder("search", CompiledVariable("search")).build(),
        CompiledArgument.Builder("sortBy", CompiledVariable("sortBy")).build()
      )
    )
    .selections(__userCards)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build()
  )

  /**
   * If getUser resolves to anything other than User, only __typename is returned and no card data.
   */
  private val __getUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
    .selections(__onUser)
    .build()
  )

  /**
   * Root field getUser, non-null; its result is split by __getUser.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUser",
      type = UserOrFetchingError.type.notNull()
    )
    .selections(__getUser)
    .build()
  )
}
