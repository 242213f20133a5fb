/*
 * Describes the compiled selections for the updateCard mutation. Its thirteen arguments are each
 * bound to an operation variable of the same name. The result is a union resolved by __typename
 * into an Error branch or a Card branch. The Error branch covers the four concrete types
 * Duplicate, InvalidInput, NotFound and Unauthorized and reads only an optional msg. The Card
 * branch reads the shared CardDetailSelections fragment plus id. The lists build bottom-up, so
 * each must be declared above the list that embeds it.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.fragment.selections.CardDetailSelections
import se.misavex.shared.graphql.type.CardOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object UpdateCardMutationSelections {
  /**
   * msg is nullable, so an error result may arrive with no message text.
   */
  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Repeats __typename and nests the CardDetailSelections fragment under a second Card condition,
   * then adds id outside the fragment so it is always present on a returned card.
   */
  private val __onCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf("Card")
    )
    .selections(CardDetailSelections.__root)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build()
  )

  /**
   * A Card response matches only the Card fragment. A response of any of the four listed error
   * types matches only the Error fragment, so exactly one branch supplies fields beyond
   * __typename.
   */
  private val __updateCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
    )
    .selections(__onError)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf("Card")
    )
    .selections(__onCard)
    .build()
  )

  /**
   * Every argument, id included, maps to a same-named variable. Which of them may be omitted is
   * decided by the variable definitions of the operation, not here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateCard",
      type = CardOrFetchingError.type.notNull()
    )
    .arguments(
      listOf(
        CompiledArgument.Builder("article", CompiledVariable("article")).build(),
        CompiledArgument.Builder("conjugation", CompiledVariable("conjugation")).build(),
        CompiledArgument.Builder("declension", CompiledVariable("declension")).build(),
        CompiledArgument.Builder("gender", CompiledVariable("gender")).build(),
        CompiledArgument.Builder("id", CompiledVariable("id")).build(),
        CompiledArgument.Builder("ipa", CompiledVariable("ipa")).build(),
        CompiledArgument.Builder("language", CompiledVariable("language")).build(),
        CompiledArgument.Builder("notes", CompiledVariable("notes")).build(),
        CompiledArgument.Builder("plural", CompiledVariable("plural")).build(),
        CompiledArgument.Builder("translation", CompiledVariable("translation")).build(),
        CompiledArgument.Builder("transliteration", CompiledVariable("transliteration")).build(),
        CompiledArgument.Builder("type", CompiledVariable("type")).build(),
        CompiledArgument.Builder("word", CompiledVariable("word")).build()
      )
    )
    .selections(__updateCard)
    .build()
  )
}
