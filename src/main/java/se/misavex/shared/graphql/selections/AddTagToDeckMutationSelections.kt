/*
 * Apollo compiled selections for the mutation that adds tags to a deck. The response is a union:
 * on an error the nullable msg is read, and on a Deck its id and its tags. tags is itself a union
 * whose TagList branch holds a non-null list of non-null strings. Lists nest bottom-up, from
 * __onTagList into __tags, __onDeck, __addTagsToDeck and finally __root. They must keep that
 * declaration order because object properties initialize top to bottom.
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

public object AddTagToDeckMutationSelections {
  
  private val __onError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "msg", type = GraphQLString.type
        ).build()
      )

  private val __onTagList: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "list", type = GraphQLString.type.notNull().list().notNull()
        ).build()
      )

  /**
   * Only the TagList branch has a fragment, so if tags resolves to any other member of
   * TagListOrNotFound, only __typename is read.
   */
  private val __tags: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "TagList", possibleTypes = listOf("TagList")
        ).selections(
            selections = __onTagList
          ).build()
      )

  private val __onDeck: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id", type = UUID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "tags", type = TagListOrNotFound.type.notNull()
        ).selections(
            selections = __tags
          )
          .build()
      )

  private val __addTagsToDeck: List<CompiledSelection> = listOf(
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
   * The argument id is bound to the operation variable deckId and tags to the variable tags, so
   * the operation must declare both under those names.
   */
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "addTagsToDeck", type = DeckOrFilterFetchingError.type.notNull()
        ).arguments(
            listOf(CompiledArgument.Builder(
              name = "id", value = CompiledVariable("deckId")
            ).build(),
            CompiledArgument.Builder(
              name = "tags", value = CompiledVariable("tags")
            ).build(), ) 
          )
          .selections(
            selections = __addTagsToDeck
          ).build()
      )
}
