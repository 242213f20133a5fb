/*
 * Describes, as Apollo compiled selections, the shape of the createDeck mutation result, so the
 * runtime can read and normalize it without the query text. The lists are built bottom-up: the
 * leaf lists feed createDeck, which feeds __root. Object properties initialize in declaration
 * order, so each list must be declared before any list that refers to it.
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

object CreateDeckMutationSelections {
  /**
   * Read only when the result's typename is one of the four Error members; msg is nullable, so an
   * error may carry no message.
   */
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
   * __typename is non-null because it decides which of the two fragments applies to the union
   * result.
   */
  private val createDeck: List<CompiledSelection> = listOf(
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
   * public is a literal false, so every deck created through this mutation is sent as private;
   * only title comes from the operation variables.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "createDeck",
          type = DeckOrFetchingError.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "public",
              value = false
          ).build(),
          CompiledArgument.Builder(
              name = "title",
              value = CompiledVariable("title")
          ).build()
      ))
      .selections(createDeck)
      .build()
  )
}
