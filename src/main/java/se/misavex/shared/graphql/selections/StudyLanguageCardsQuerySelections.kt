/*
 * Describes, as Apollo compiled selections, the response shape for a query that starts at getUser
 * and reads one page of a user's cards in one language, with each card's detail, level and last
 * attempt. The public __root is the entry point. Each private list is attached to its parent
 * through selections(), so the tree is built bottom-up. Kotlin initializes object properties in
 * textual order, so each list must be declared above the list that embeds it. Union fields select
 * __typename first and then one fragment per concrete type, so a non-matching member yields only
 * its __typename.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.fragment.selections.CardDetailSelections
import se.misavex.shared.graphql.type.Card
import se.misavex.shared.graphql.type.CardListOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.LocalDateTime
import se.misavex.shared.graphql.type.ReturnIntegerOrUnauthorized
import se.misavex.shared.graphql.type.ReturnLocalDateTimeOrFetchingError
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

object StudyLanguageCardsQuerySelections {
  /**
   * Selected only inside the ReturnInteger fragment, so the non-null Int exists only when level
   * resolves to that type.
   */
  private val __onReturnInteger: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * level is ReturnIntegerOrUnauthorized; for any member other than ReturnInteger, only __typename
   * is read, so callers must branch on it before reading the value.
   */
  private val __level: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf("ReturnInteger")
    )
    .selections(__onReturnInteger)
    .build()
  )

  /**
   * Non-null LocalDateTime, read only when lastAttempt is a ReturnLocalDateTime.
   */
  private val __onReturnLocalDateTime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = LocalDateTime.type.notNull()
    )
    .build()
  )

  /**
   * As with __level, a lastAttempt that resolves to any other type yields just __typename and no
   * timestamp.
   */
  private val __lastAttempt: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ReturnLocalDateTime",
      possibleTypes = listOf("ReturnLocalDateTime")
    )
    .selections(__onReturnLocalDateTime)
    .build()
  )

  /**
   * Per-card selection: the shared CardDetailSelections fragment is applied under a Card
   * condition. level, lastAttempt and id are then added beside it, so these fields arrive with
   * every card whatever the fragment itself contains.
   */
  private val __list: List<CompiledSelection> = listOf(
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
      name = "level",
      type = ReturnIntegerOrUnauthorized.type.notNull()
    )
    .selections(__level)
    .build(),
    CompiledField.Builder(
      name = "lastAttempt",
      type = ReturnLocalDateTimeOrFetchingError.type.notNull()
    )
    .selections(__lastAttempt)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build()
  )

  /**
   * list is a non-null list of non-null cards, so an empty page is an empty list and never null;
   * hasNext is a non-null Boolean read alongside it.
   */
  private val __onCardList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = Card.type.notNull().list().notNull()
    )
    .selections(__list)
    .build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * list and hasNext are read only when userCards resolves to CardList; an error member carries
   * only its __typename.
   */
  private val __userCards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CardList",
      possibleTypes = listOf("CardList")
    )
    .selections(__onCardList)
    .build()
  )

  /**
   * afterId, language and limit are bound to operation variables of the same names, so their
   * values are supplied when the query runs, not fixed here.
   */
  private val __onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userCards",
      type = CardListOrFetchingError.type.notNull()
    )
    .arguments(
      listOf(
        CompiledArgument.Builder("afterId", CompiledVariable("afterId")).build(),
        CompiledArgument.Builder("language", CompiledVariable("language")).build(),
        CompiledArgument.Builder("limit", CompiledVariable("limit")).build()
      )
    )
    .selections(__userCards)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build()
  )

  /**
   * The User fragment guards all card data; if getUser returns an error member, the response holds
   * only __typename.
   */
  private val __getUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
    .selections(__onUser)
    .build()
  )

  /**
   * Single root field getUser, non-null, whose union result is split by __getUser.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUser",
      type = UserOrFetchingError.type.notNull()
    )
    .selections(__getUser)
    .build()
  )
}
