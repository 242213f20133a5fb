/*
 * Writes the UserDecksQuery variables as JSON name/value pairs in the order afterId, limit,
 * sortBy, title, tags. A variable is emitted only when its Optional is Present, so a Present null
 * is sent as an explicit null, while an Absent variable never appears in the request.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import se.misavex.shared.graphql.UserDecksQuery
import se.misavex.shared.graphql.type.adapter.DeckSortingInput_InputAdapter

public object UserDecksQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: UserDecksQuery,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    if (value.afterId  is Optional.Present) {
      writer.name("afterId")
      Adapters.StringAdapter.nullable().present<kotlin.String?>().toJson(writer, customScalarAdapters,
          value.afterId)
    }
    if (value.limit  is Optional.Present) {
      writer.name("limit")
      // For example, Present(20) writes "limit": 20, Present(null) writes "limit": null, and
      // Absent writes no limit key.
      Adapters.NullableIntAdapter.present<kotlin.Int?>().toJson(writer, customScalarAdapters,
          value.limit)
    }
    if (value.sortBy  is Optional.Present) {
      writer.name("sortBy")
      // The sorting input object is delegated to its input adapter, and nullable() lets a
      // Present(null) through as a JSON null.
      DeckSortingInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.sortBy)
    }
    if (value.title  is Optional.Present) {
      writer.name("title")
      Adapters.NullableStringAdapter.present<kotlin.String?>().toJson(writer, customScalarAdapters,
          value.title)
    }
    if (value.tags  is Optional.Present) {
      writer.name("tags")
      // The list as a whole may be null, but each tag inside it is typed as a non-null String.
      Adapters.StringAdapter.list().nullable().present<List<kotlin.String>?>().toJson(writer, customScalarAdapters,
          value.tags)
    }
  }

}
