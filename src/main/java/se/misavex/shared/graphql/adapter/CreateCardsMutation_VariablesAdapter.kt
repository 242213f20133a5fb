/*
 * Writes the mutation's variables as JSON. The cards list goes under the "cards" key, each element
 * is serialized by NewCardModelInput_InputAdapter, and custom scalars are handled through the
 * given customScalarAdapters.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.type.adapter.NewCardModelInput_InputAdapter

public object CreateCardsMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CreateCardsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean
  ) {
    writer.name("cards")
    NewCardModelInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.cards)
  }
}
