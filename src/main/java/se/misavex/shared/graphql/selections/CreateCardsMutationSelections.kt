/*
 * Apollo compiled selections for the mutation that creates several cards at once from the cards
 * variable. createCards returns a union. Its CardList branch reads a non-null list of non-null
 * Card objects, each with its id and __typename, and its Error branch reads a nullable msg. Lists
 * nest from __list up to __root and keep that declaration order because object properties
 * initialize top to bottom.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.Card
import se.misavex.shared.graphql.type.CardListOrCreatingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object CreateCardsMutationSelections {
  
  private val __onError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "msg", type = GraphQLString.type
        ).build()
      )

  private val __list: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id", type = UUID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * With notNull on both the element type and the list type, neither the list nor any of its
   * entries may be null in a parsed response; an empty list is still allowed.
   */
  private val __onCardList: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "list", type = Card.type.notNull().list().notNull()
        ).selections(
            selections = __list
          )
          .build()
      )

  private val __createCards: List<CompiledSelection> = listOf(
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
          typeCondition = "CardList", possibleTypes = listOf("CardList")
        ).selections(
            selections = __onCardList
          ).build()
      )

  /**
   * The cards argument takes the cards variable as a whole, and no other argument is sent.
   */
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "createCards", type = CardListOrCreatingError.type.notNull()
        ).arguments(
            listOf(CompiledArgument.Builder(
              name = "cards", value = CompiledVariable("cards")
            ).build(), ) 
          )
          .selections(
            selections = __createCards
          ).build()
      )
}
