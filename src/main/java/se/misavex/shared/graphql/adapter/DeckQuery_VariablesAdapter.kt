/*
 * Writes DeckQuery's variables as JSON fields: id is always written, and limit only when it was
 * set.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import se.misavex.shared.graphql.DeckQuery

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
object DeckQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: DeckQuery, customScalarAdapters: CustomScalarAdapters, withBooleanDefaultValues: Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional.Absent leaves the limit key out entirely, while Optional.Present(null) writes an
    // explicit null through NullableIntAdapter.present(), so the server sees the two cases
    // differently.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
