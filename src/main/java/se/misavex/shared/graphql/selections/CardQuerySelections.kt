/*
 * Apollo compiled selections for fetching one card by id together with its owner. getCard returns
 * a union, and in its Card branch the detail fields come from the shared CardDetailSelections
 * fragment. The owning user is fetched as another union whose User branch gives id and username.
 * Lists nest bottom-up into __root, and their declaration order must stay as is since object
 * properties initialize in order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.fragment.selections.CardDetailSelections
import se.misavex.shared.graphql.type.CardOrNotFound
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrNotFound

public object CardQuerySelections {
  
  private val __onError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "msg", type = GraphQLString.type
        ).build()
      )

  private val __onUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id", type = UUID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "username", type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * For a user result other than User, only __typename is read, so no owner id or username is
   * available.
   */
  private val __user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "User", possibleTypes = listOf("User")
        ).selections(
            selections = __onUser
          ).build()
      )

  /**
   * Inside the Card branch, a second Card fragment pulls in CardDetailSelections.__root, so
   * changing that shared fragment changes what this query reads. __typename, user and id are
   * selected next to it.
   */
  private val __onCard: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Card", possibleTypes = listOf("Card")
        ).selections(
            selections = CardDetailSelections.__root
          ).build(),
        CompiledField.Builder(
          name = "user", type = UserOrNotFound.type.notNull()
        ).selections(
            selections = __user
          )
          .build(),
        CompiledField.Builder(
          name = "id", type = UUID.type.notNull()
        ).build()
      )

  private val __getCard: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Error", possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound",
              "Unauthorized")
        ).selections(
            selections = __onError
          ).build(),
        CompiledFragment.Builder(
          typeCondition = "Card", possibleTypes = listOf("Card")
        ).selections(
            selections = __onCard
          ).build()
      )

  /**
   * isKey(true) flags id as a key argument of getCard, which the normalized cache's field-policy
   * resolution can use to locate the card record by that value.
   */
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "getCard", type = CardOrNotFound.type.notNull()
        ).arguments(
            listOf(CompiledArgument.Builder(
              name = "id", value = CompiledVariable("id")
            ).isKey(true).build(), ) 
          )
          .selections(
            selections = __getCard
          ).build()
      )
}
