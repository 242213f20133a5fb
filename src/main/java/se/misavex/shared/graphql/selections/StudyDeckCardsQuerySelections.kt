/*
 * Describes the selection tree for a query that fetches one page of a deck's cards. getDeck is
 * called with the deck id, and the Deck branch asks for cards with the afterId and limit variables
 * and for whether more follow. Each card carries the CardDetail fields, its id, a level and a
 * last-attempt time; for the latter two, which are unions, only the success member is read. Lists
 * are declared innermost first and nested up to __root. Object properties initialize from top to
 * bottom, so reordering them would put nulls into the tree.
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
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.LocalDateTime
import se.misavex.shared.graphql.type.ReturnIntegerOrUnauthorized
import se.misavex.shared.graphql.type.ReturnLocalDateTimeOrFetchingError
import se.misavex.shared.graphql.type.UUID

object StudyDeckCardsQuerySelections {
    @Suppress("UNCHECKED_CAST")
    private val __onReturnInteger = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * level is a ReturnIntegerOrUnauthorized union. Only a ReturnInteger result yields value, a
     * non-null Int; any other member leaves just __typename.
     */
    @Suppress("UNCHECKED_CAST")
    private val __level = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ReturnInteger",
            possibleTypes = listOf("ReturnInteger")
        ).selections(__onReturnInteger
        ).build()
    )

    @Suppress("UNCHECKED_CAST")
    private val __onReturnLocalDateTime = listOf(
        CompiledField.Builder(
            name = "value",
            type = LocalDateTime.type.notNull()
        ).build()
    )

    /**
     * Like level, lastAttempt yields a non-null LocalDateTime value only for the
     * ReturnLocalDateTime member, and only __typename for any other member.
     */
    @Suppress("UNCHECKED_CAST")
    private val __lastAttempt = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ReturnLocalDateTime",
            possibleTypes = listOf("ReturnLocalDateTime")
        ).selections(__onReturnLocalDateTime
        ).build()
    )

    /**
     * Each card item reads its own __typename so that the Card fragment, which pulls in
     * CardDetailSelections.__root, applies when the item's type is Card. The level, lastAttempt
     * and id fields are read for every item regardless.
     */
    @Suppress("UNCHECKED_CAST")
    private val __list = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Card",
            possibleTypes = listOf("Card")
        ).selections(CardDetailSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "level",
            type = ReturnIntegerOrUnauthorized.type.notNull()
        ).selections(__level
        ).build(),
        CompiledField.Builder(
            name = "lastAttempt",
            type = ReturnLocalDateTimeOrFetchingError.type.notNull()
        ).selections(__lastAttempt
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = UUID.type.notNull()
        ).build()
    )

    /**
     * list is [Card!]!, so a page is a non-null list of non-null cards, possibly empty. hasNext, a
     * non-null Boolean, is read beside it in the same CardList branch.
     */
    @Suppress("UNCHECKED_CAST")
    private val __onCardList = listOf(
        CompiledField.Builder(
            name = "list",
            type = Card.type.notNull().list().notNull()
        ).selections(__list
        ).build(),
        CompiledField.Builder(
            name = "hasNext",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * Only the CardList member of cards is selected. An error member returns just its __typename,
     * with no list or hasNext.
     */
    @Suppress("UNCHECKED_CAST")
    private val __cards = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CardList",
            possibleTypes = listOf("CardList")
        ).selections(__onCardList
        ).build()
    )

    /**
     * afterId and limit are passed through from operation variables of the same names. The deck's
     * id is read beside the cards in the Deck branch.
     */
    @Suppress("UNCHECKED_CAST")
    private val __onDeck = listOf(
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
        )).selections(__cards
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = UUID.type.notNull()
        ).build()
    )

    /**
     * Only a Deck result is read into. Any other DeckOrFetchingError member returns just
     * __typename, so no cards come back.
     */
    @Suppress("UNCHECKED_CAST")
    private val __getDeck = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Deck",
            possibleTypes = listOf("Deck")
        ).selections(__onDeck
        ).build()
    )

    /**
     * The id argument is marked isKey(true), unlike every other argument in this object, which
     * flags it to Apollo's cache as a key argument of getDeck. It reads the variable id.
     */
    @Suppress("UNCHECKED_CAST")
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "getDeck",
            type = DeckOrFetchingError.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("id")
            ).isKey(true).build()
        )).selections(__getDeck
        ).build()
    )
}
