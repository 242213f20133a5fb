/*
 * Writes the add-cards variables into an object the caller has already opened: deckId as a string,
 * then cardIds as a list of strings, both through the caller's scalar adapters.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import se.misavex.shared.graphql.AddCardsToDeckMutation

public object AddCardsToDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: AddCardsToDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
    writer.name("cardIds")
    // An empty cardIds list is written as [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.cardIds)
  }
}
