/*
 * Writes the one title variable of the deck creation as a string name/value pair. It writes into a
 * JSON object that the caller has already opened and will close.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.CreateDeckMutation

public object CreateDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CreateDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
