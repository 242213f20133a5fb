/*
 * Writes the deck deletion's only variable as a string under the name deckId, not id. The caller
 * must have opened the JSON object that receives it.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.DeleteDeckMutation

public object DeleteDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: DeleteDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
  }
}
