/*
 * Apollo compiled selections for reading a card's review statistics: its level, the time of its
 * last attempt and its attempt count. getCard takes the id variable. In the Card branch, each
 * statistic is a separate union field whose success member wraps a single non-null value. Each
 * union field has its own __typename plus fragment list, and the lists nest bottom-up into __root
 * in the order object properties must initialize.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.CardOrNotFound
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.LocalDateTime
import se.misavex.shared.graphql.type.ReturnIntegerOrUnauthorized
import se.misavex.shared.graphql.type.ReturnLocalDateTimeOrFetchingError
import se.misavex.shared.graphql.type.UUID

public object CardStatsQuerySelections {
  
  /**
   * Wraps the level as a non-null Int, read only when level resolves to ReturnInteger.
   */
  private val __onReturnInteger: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "value", type = GraphQLInt.type.notNull()
        ).build()
      )

  private val __level: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ReturnInteger", possibleTypes = listOf("ReturnInteger")
        ).selections(
            selections = __onReturnInteger
          ).build()
      )

  /**
   * LocalDateTime is a custom scalar type from this schema, selected only when lastAttempt
   * resolves to ReturnLocalDateTime.
   */
  private val __onReturnLocalDateTime: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "value", type = LocalDateTime.type.notNull()
        ).build()
      )

  private val __lastAttempt: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ReturnLocalDateTime", possibleTypes = listOf("ReturnLocalDateTime")
        ).selections(
            selections = __onReturnLocalDateTime
          ).build()
      )

  /**
   * Same shape as __onReturnInteger, but kept as a separate list, one per field, for attemptCount.
   */
  private val __onReturnInteger1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "value", type = GraphQLInt.type.notNull()
        ).build()
      )

  private val __attemptCount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ReturnInteger", possibleTypes = listOf("ReturnInteger")
        ).selections(
            selections = __onReturnInteger1
          ).build()
      )

  /**
   * No error fragments are selected on any of the three statistic fields, so for a non-success
   * member only __typename is known and the value stays absent.
   */
  private val __onCard: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "level", type = ReturnIntegerOrUnauthorized.type.notNull()
        ).selections(
            selections = __level
          )
          .build(),
        CompiledField.Builder(
          name = "lastAttempt", type = ReturnLocalDateTimeOrFetchingError.type.notNull()
        ).selections(
            selections = __lastAttempt
          )
          .build(),
        CompiledField.Builder(
          name = "attemptCount", type = ReturnIntegerOrUnauthorized.type.notNull()
        ).selections(
            selections = __attemptCount
          )
          .build(),
        CompiledField.Builder(
          name = "id", type = UUID.type.notNull()
        ).build()
      )

  /**
   * Unlike the card detail query, getCard here has no Error fragment, so a non-Card result carries
   * only its __typename.
   */
  private val __getCard: List<CompiledSelection> = listOf(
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
   * id is flagged as a key argument, matching the other getCard selection, so both queries address
   * the card through the same argument.
   */
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "getCard", type = CardOrNotFound.type.notNull()
        ).arguments(
            listOf(CompiledArgument.Builder(
              name = "id", value = CompiledVariable("id")
            ).isKey(true).build(), ) 
          )
          .selections(
            selections = __getCard
          ).build()
      )
}
