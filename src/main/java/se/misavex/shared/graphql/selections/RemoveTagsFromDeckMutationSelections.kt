/*
 * Describes the selection tree for the removeTagsFromDeck mutation. It passes a deck id and the
 * tags to remove, and reads back either an error message or the deck's id with its current tag
 * list. Leaf lists come first and are nested upward into __root. Object properties initialize in
 * declaration order, so moving a list below one that uses it would leave a null inside the tree.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.DeckOrFilterFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.TagListOrNotFound
import se.misavex.shared.graphql.type.UUID

object RemoveTagsFromDeckMutationSelections {
    @Suppress("UNCHECKED_CAST")
    private val __onError = listOf(
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type
        ).build()
    )

    /**
     * list is typed [String!]!: the list and each tag in it are non-null, though nothing here
     * stops the list from being empty.
     */
    @Suppress("UNCHECKED_CAST")
    private val __onTagList = listOf(
        CompiledField.Builder(
            name = "list",
            type = GraphQLString.type.notNull().list().notNull()
        ).build()
    )

    /**
     * tags resolves to a TagListOrNotFound member. Only the TagList member yields list; any other
     * member leaves just __typename in the response.
     */
    @Suppress("UNCHECKED_CAST")
    private val __tags = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TagList",
            possibleTypes = listOf("TagList")
        ).selections(__onTagList
        ).build()
    )

    @Suppress("UNCHECKED_CAST")
    private val __onDeck = listOf(
        CompiledField.Builder(
            name = "id",
            type = UUID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "tags",
            type = TagListOrNotFound.type.notNull()
        ).selections(__tags
        ).build()
    )

    /**
     * Errors of four member types share the Error fragment and its nullable msg. A Deck result
     * yields its id and tags instead.
     */
    @Suppress("UNCHECKED_CAST")
    private val __removeTagsFromDeck = listOf(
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
     * The argument id reads the variable deckId, while tags reads a variable of its own name, so
     * the two bindings follow different naming.
     */
    @Suppress("UNCHECKED_CAST")
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "removeTagsFromDeck",
            type = DeckOrFilterFetchingError.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("deckId")
            ).build(),
            CompiledArgument.Builder(
                name = "tags",
                value = CompiledVariable("tags")
            ).build()
        )).selections(__removeTagsFromDeck
        ).build()
    )
}
