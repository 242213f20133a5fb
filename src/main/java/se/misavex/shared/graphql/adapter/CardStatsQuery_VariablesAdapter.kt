/*
 * Writes the stats query's only variable, id, as a string under the name id. The surrounding JSON
 * object must already be open, because nothing here begins one.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.CardStatsQuery

public object CardStatsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CardStatsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
