/*
 * Builds the compiled selection set for the CardItem fragment, made of a __typename field and two
 * inline fragments, one on NotFound and one on CardList. The private lists hold each fragment's
 * fields and are referenced from __root. Their field names match those read by the adapters in
 * CardItemImpl_ResponseAdapter.
 */
package se.misavex.shared.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import se.misavex.shared.graphql.type.Card
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object CardItemSelections {
  /**
   * Applies only when the concrete type is NotFound, and msg may be null.
   */
  private val __onNotFound: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * These are the fields selected for each card in the list: five are non-null, and
   * transliteration and article are nullable, matching what the List adapter requires. id has the
   * UUID type here, while the List adapter reads it with StringAdapter.
   */
  private val __list: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "word",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "translation",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "language",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "transliteration",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "article",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The list type reads as a non-null list of non-null Card objects, whose fields come from
   * __list, and hasNext is a required boolean.
   */
  private val __onCardList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = Card.type.notNull().list().notNull()
    ).selections(
      selections = __list
    ).build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * __typename is the field the response adapter reads to decide which fragment applies. Each
   * fragment's possibleTypes holds only its own type name, the same string passed to possibleTypes
   * in the adapter.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NotFound",
      possibleTypes = listOf("NotFound")
    ).selections(
      selections = __onNotFound
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CardList",
      possibleTypes = listOf("CardList")
    ).selections(
      selections = __onCardList
    ).build()
  )
}
