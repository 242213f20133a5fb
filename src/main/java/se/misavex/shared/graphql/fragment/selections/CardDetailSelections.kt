/*
 * Lists the selection set of the card detail fragment as flat compiled fields, recording which
 * fields are requested and which are non-null. Nothing here has nested selections, so every field
 * is a scalar.
 */
package se.misavex.shared.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object CardDetailSelections {
  /**
   * notNull() marks id, word, translation, language and __typename as required, and the other nine
   * fields are nullable. id uses the UUID scalar and every other field uses GraphQLString.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "word",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "transliteration",
      type = GraphQLString.type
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
      name = "ipa",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "article",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "plural",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "conjugation",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "declension",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "gender",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "notes",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
