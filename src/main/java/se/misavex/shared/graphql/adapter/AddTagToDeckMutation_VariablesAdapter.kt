/*
 * Writes the add-tags variables into an object the caller has already opened: deckId as a string,
 * then tags as a list of strings, both through the caller's scalar adapters.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import se.misavex.shared.graphql.AddTagToDeckMutation

public object AddTagToDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: AddTagToDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
    writer.name("tags")
    // An empty tags list is written as [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
  }
}
