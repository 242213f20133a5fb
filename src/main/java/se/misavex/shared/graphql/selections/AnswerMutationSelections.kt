/*
 * Apollo compiled selections for the mutation that records an answer to a card. __root passes the
 * correct and id variables to answerCard and, through __answerCard, reads the result's __typename
 * plus the card id when the result is a Card.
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

public object AnswerMutationSelections {
  
  private val __onCard: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id", type = UUID.type.notNull()
        ).build()
      )

  /**
   * No error fragment is declared here, so for any non-Card result only __typename is read and no
   * message comes back.
   */
  private val __answerCard: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Card", possibleTypes = listOf("Card")
        ).selections(
            selections = __onCard
          ).build()
      )

  /**
   * Both arguments take variables of the same name, correct and id.
   */
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "answerCard", type = CardOrFetchingError.type.notNull()
        ).arguments(
            listOf(CompiledArgument.Builder(
              name = "correct", value = CompiledVariable("correct")
            ).build(),
            CompiledArgument.Builder(
              name = "id", value = CompiledVariable("id")
            ).build(), ) 
          )
          .selections(
            selections = __answerCard
          ).build()
      )
}
