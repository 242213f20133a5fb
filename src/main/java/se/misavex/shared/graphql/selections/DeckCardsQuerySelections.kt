/*
 * Describes, as Apollo compiled selections, the getDeck query that lists a deck's cards in a
 * chosen sort order. getDeck resolves either to an Error, which is read for its msg, or to a Deck.
 * The Deck's cards field takes afterId, limit and sortBy from the operation variables and hands
 * its result to CardItemSelections. Lists are declared innermost first because object properties
 * initialize in declaration order.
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
import se.misavex.shared.graphql.type.DeckOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object DeckCardsQuerySelections {
  private val onError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "msg",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The fragment's condition is the union itself, with all three members as possible types, so
   * CardItemSelections applies whether cards resolves to a CardList, NotFound or Unauthorized.
   */
  private val cards: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "CardListOrFetchingError",
          possibleTypes = listOf("CardList","NotFound","Unauthorized")
      ).selections(CardItemSelections.__root)
      .build()
  )

  /**
   * All three cards arguments are bound to operation variables of the same names, and the deck's
   * non-null id is selected beside them.
   */
  private val onDeck: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "cards",
          type = CardListOrFetchingError.type.notNull()
      ).arguments(listOf(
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
          ).build()
      ))
      .selections(cards)
      .build()
  )

  /**
   * __typename picks the branch: for example, a NotFound reply matches the Error fragment and
   * yields msg, while a Deck reply matches only the Deck fragment.
   */
  private val getDeck: List<CompiledSelection> = listOf(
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
   * id is flagged as a key argument, while the nested cards arguments are not.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getDeck",
          type = DeckOrFetchingError.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "id",
              value = CompiledVariable("id")
          ).isKey(true)
          .build()
      ))
      .selections(getDeck)
      .build()
  )
}
