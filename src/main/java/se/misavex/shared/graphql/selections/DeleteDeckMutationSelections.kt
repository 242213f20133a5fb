/*
 * Describes, as Apollo compiled selections, the result of the deleteDeck mutation. deleteDeck
 * resolves either to one of four Error types, which is read for an optional msg, or to the Deck,
 * which is read for its id. The leaf lists come before deleteDeck and __root because object
 * properties initialize in declaration order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.DeckOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object DeleteDeckMutationSelections {
  private val onError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "msg",
          type = GraphQLString.type
      ).build()
  )

  private val onDeck: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
      ).build()
  )

  /**
   * __typename is non-null and picks the branch; for example, an InvalidInput reply yields msg,
   * while a Deck reply yields only its id.
   */
  private val deleteDeck: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Error",
          possibleTypes = listOf("Duplicate","InvalidInput","NotFound","Unauthorized")
      ).selections(onError)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Deck",
          possibleTypes = listOf("Deck")
      ).selections(onDeck)
      .build()
  )

  /**
   * The field argument is named id, but its value comes from the operation variable deckId, so
   * callers must set deckId rather than id.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "deleteDeck",
          type = DeckOrFetchingError.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "id",
              value = CompiledVariable("deckId")
          ).build()
      ))
      .selections(deleteDeck)
      .build()
  )
}
