/*
 * Describes, as Apollo compiled selections, the result of the deleteCard mutation. deleteCard
 * resolves either to one of four Error types, which is read for an optional msg, or to the Card,
 * which is read for its id. The leaf lists are declared before deleteCard and __root because
 * object properties initialize in declaration order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.CardOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object DeleteCardMutationSelections {
  private val onError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "msg",
          type = GraphQLString.type
      ).build()
  )

  private val onCard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
      ).build()
  )

  /**
   * __typename is non-null and decides between the fragments; for example, an Unauthorized reply
   * matches the Error fragment and yields msg, while a Card reply yields only its id.
   */
  private val deleteCard: List<CompiledSelection> = listOf(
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
          typeCondition = "Card",
          possibleTypes = listOf("Card")
      ).selections(onCard)
      .build()
  )

  /**
   * id is a plain argument bound to the id variable and is not flagged as a key.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "deleteCard",
          type = CardOrFetchingError.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "id",
              value = CompiledVariable("id")
          ).build()
      ))
      .selections(deleteCard)
      .build()
  )
}
