/*
 * Writes the deckId and tags variables of RemoveTagsFromDeckMutation as named JSON fields, each
 * name immediately followed by its value through the library's string and list adapters.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.RemoveTagsFromDeckMutation

object RemoveTagsFromDeckMutation_VariablesAdapter {
  /**
   * Adapter for variables of [RemoveTagsFromDeckMutation]
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: RemoveTagsFromDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
    writer.name("tags")
    // Tags are written as a JSON array of strings, in the same order as value.tags.
    ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.tags)
  }
}
