/*
 * Describes the compiled selections for the updateDeck mutation, whose union result resolves by
 * __typename into an error with optional msg or a Deck with id, title and public. The mutation's
 * id argument is fed from the variable deckId rather than a variable named id. The other two
 * arguments use same-named variables. The lists nest bottom-up, so each must be declared above its
 * user.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.DeckOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object UpdateDeckMutationSelections {
  /**
   * Nullable msg, read for Duplicate, InvalidInput, NotFound and Unauthorized alike.
   */
  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * All three deck fields are non-null, so a Deck result always carries id, title and the public
   * flag.
   */
  private val __onDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * Exactly one fragment applies to any given response: the Error fragment for the four error
   * types, the Deck fragment for a deck.
   */
  private val __updateDeck: List<CompiledSelection> = listOf(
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
      typeCondition = "Deck",
      possibleTypes = listOf("Deck")
    )
    .selections(__onDeck)
    .build()
  )

  /**
   * Argument id takes the value of variable deckId; renaming that variable in the operation would
   * need this binding changed as well.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateDeck",
      type = DeckOrFetchingError.type.notNull()
    )
    .arguments(
      listOf(
        CompiledArgument.Builder("id", CompiledVariable("deckId")).build(),
        CompiledArgument.Builder("public", CompiledVariable("public")).build(),
        CompiledArgument.Builder("title", CompiledVariable("title")).build()
      )
    )
    .selections(__updateDeck)
    .build()
  )
}
