/*
 * Describes, as Apollo compiled selections, the getDeck query that loads one deck with its title,
 * visibility, first cards, tags and owner. getDeck splits into an Error branch, read for msg, and
 * a Deck branch. In the Deck branch, the nested cards, tags and user fields are each unions with
 * their own __typename and fragments. The innermost lists are declared first, because object
 * properties initialize in declaration order and a list that refers to a later one would see it
 * uninitialized.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.fragment.selections.CardItemSelections
import se.misavex.shared.graphql.type.CardListOrFetchingError
import se.misavex.shared.graphql.type.DeckOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.TagListOrNotFound
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrNotFound

object DeckQuerySelections {
  /**
   * msg is nullable, so an Error reply may come back with no message text.
   */
  private val onError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "msg",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The fragment matches on the union itself, so CardItemSelections is read for every possible
   * member: CardList, NotFound or Unauthorized.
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
   * Both the list and its entries are non-null, so a TagList always carries a list of strings,
   * which may be empty.
   */
  private val onTagList: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "list",
          type = GraphQLString.type.notNull().list().notNull()
      ).build()
  )

  /**
   * Only TagList has a fragment; any other member of TagListOrNotFound yields just __typename.
   */
  private val tags: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "TagList",
          possibleTypes = listOf("TagList")
      ).selections(onTagList)
      .build()
  )

  private val onUser: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "username",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * This follows the same pattern as tags: a User reply yields id and username, while any other
   * member of UserOrNotFound yields only __typename.
   */
  private val user: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
      ).selections(onUser)
      .build()
  )

  /**
   * cards takes only limit, with no afterId, so this query always reads from the start of the card
   * list; tags and user take no arguments.
   */
  private val onDeck: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "public",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "cards",
          type = CardListOrFetchingError.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "limit",
              value = CompiledVariable("limit")
          ).build()
      ))
      .selections(cards)
      .build(),
      CompiledField.Builder(
          name = "tags",
          type = TagListOrNotFound.type.notNull()
      ).selections(tags)
      .build(),
      CompiledField.Builder(
          name = "user",
          type = UserOrNotFound.type.notNull()
      ).selections(user)
      .build()
  )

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
   * id is flagged as a key argument and bound to the id variable; it is the only argument at this
   * level.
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
