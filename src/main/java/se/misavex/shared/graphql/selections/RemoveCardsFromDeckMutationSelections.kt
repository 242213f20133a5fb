/*
 * Describes the selection tree for the removeCards mutation, which passes card ids and a deck id
 * and reads back either an error message or the deck's id and cards. Lists are declared leaves
 * first and nested upward into __root, the only public member. Objects initialize their properties
 * in declaration order, so every list must already exist when a later one captures it.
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
import se.misavex.shared.graphql.type.DeckOrFilterFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object RemoveCardsFromDeckMutationSelections {
    @Suppress("UNCHECKED_CAST")
    private val __onError = listOf(
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type
        ).build()
    )

    /**
     * This fragment's type condition is the union itself, so CardItemSelections.__root applies to
     * whichever of CardList, NotFound or Unauthorized comes back. __typename is read alongside it
     * to tell those apart.
     */
    @Suppress("UNCHECKED_CAST")
    private val __cards = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CardListOrFetchingError",
            possibleTypes = listOf("CardList", "NotFound", "Unauthorized")
        ).selections(CardItemSelections.__root
        ).build()
    )

    @Suppress("UNCHECKED_CAST")
    private val __onDeck = listOf(
        CompiledField.Builder(
            name = "cards",
            type = CardListOrFetchingError.type.notNull()
        ).selections(__cards
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = UUID.type.notNull()
        ).build()
    )

    /**
     * One Error fragment covers four member types at once and reads only msg, which may be null. A
     * Deck result instead brings its id and its cards after removal.
     */
    @Suppress("UNCHECKED_CAST")
    private val __removeCards = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Error",
            possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
        ).selections(__onError
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Deck",
            possibleTypes = listOf("Deck")
        ).selections(__onDeck
        ).build()
    )

    /**
     * The argument is named id but takes its value from the variable deckId. The variable name,
     * not the argument name, is what the operation's variables must supply; cardIds keeps the same
     * name on both sides.
     */
    @Suppress("UNCHECKED_CAST")
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "removeCards",
            type = DeckOrFilterFetchingError.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "cardIds",
                value = CompiledVariable("cardIds")
            ).build(),
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("deckId")
            ).build()
        )).selections(__removeCards
        ).build()
    )
}
