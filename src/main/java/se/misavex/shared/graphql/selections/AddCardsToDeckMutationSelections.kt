/*
 * Apollo compiled selections for the mutation that adds cards to a deck, describing which response
 * fields the runtime reads. Small leaf lists for each union member feed __addCards, which __root
 * attaches to the addCards field. Kotlin initializes object properties in declaration order, so
 * each list must stay declared before the one that uses it, or it would be captured as null.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.DeckOrFilterFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object AddCardsToDeckMutationSelections {
  
  private val __onError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "msg", type = GraphQLString.type
        ).build()
      )

  private val __onDeck: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id", type = UUID.type.notNull()
        ).build()
      )

  /**
   * __typename is selected first so the result can be matched against each fragment's
   * possibleTypes. A response typed NotFound takes the Error branch and yields msg, while one
   * typed Deck yields only its id.
   */
  private val __addCards: List<CompiledSelection> = listOf(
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
          typeCondition = "Deck", possibleTypes = listOf("Deck")
        ).selections(
            selections = __onDeck
          ).build()
      )

  /**
   * The schema argument id is filled from the operation variable deckId, so the operation must
   * declare variables named cardIds and deckId.
   */
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "addCards", type = DeckOrFilterFetchingError.type.notNull()
        ).arguments(
            listOf(CompiledArgument.Builder(
              name = "cardIds", value = CompiledVariable("cardIds")
            ).build(),
            CompiledArgument.Builder(
              name = "id", value = CompiledVariable("deckId")
            ).build(), ) 
          )
          .selections(
            selections = __addCards
          ).build()
      )
}
