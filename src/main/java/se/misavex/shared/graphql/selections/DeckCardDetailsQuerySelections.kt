/*
 * Describes, as Apollo compiled selections, the getDeck query that pages through a deck's cards
 * with full card details. Data nests from getDeck to the Deck fragment, then to cards, then to the
 * CardList fragment and finally to a list of cards. afterId and limit are passed as variables to
 * the cards field, and hasNext reports whether more cards follow. Lists are declared from the
 * innermost out because object properties initialize in declaration order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.fragment.selections.CardDetailSelections
import se.misavex.shared.graphql.type.Card
import se.misavex.shared.graphql.type.CardListOrFetchingError
import se.misavex.shared.graphql.type.DeckOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object DeckCardDetailsQuerySelections {
  /**
   * Each card carries __typename so the Card fragment can match and pull in CardDetailSelections;
   * id is also selected directly on the field, outside that fragment.
   */
  private val list: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Card",
          possibleTypes = listOf("Card")
      ).selections(CardDetailSelections.__root)
      .build(),
      CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
      ).build()
  )

  /**
   * Both the list and each entry are non-null, so a CardList reply is a possibly empty list of
   * cards plus a non-null hasNext flag.
   */
  private val onCardList: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "list",
          type = Card.type.notNull().list().notNull()
      ).selections(list)
      .build(),
      CompiledField.Builder(
          name = "hasNext",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * Only CardList has a fragment here; for any other member of CardListOrFetchingError only
   * __typename is read.
   */
  private val cards: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "CardList",
          possibleTypes = listOf("CardList")
      ).selections(onCardList)
      .build()
  )

  private val onDeck: List<CompiledSelection> = listOf(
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
          ).build()
      ))
      .selections(cards)
      .build(),
      CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
      ).build()
  )

  /**
   * There is no Error fragment in this query, so an error from getDeck comes back only as its
   * __typename, with no msg.
   */
  private val getDeck: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Deck",
          possibleTypes = listOf("Deck")
      ).selections(onDeck)
      .build()
  )

  /**
   * id is flagged as a key argument, unlike the id argument of the delete mutations.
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
