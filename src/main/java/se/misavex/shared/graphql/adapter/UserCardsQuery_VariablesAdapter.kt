/*
 * Writes the UserCardsQuery variables as JSON name/value pairs in a fixed order. Any variable
 * whose Optional is not Present is skipped, so absent variables are left out of the request
 * entirely rather than sent as null.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import se.misavex.shared.graphql.UserCardsQuery
import se.misavex.shared.graphql.type.adapter.CardSortingInput_InputAdapter

public object UserCardsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: UserCardsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    // Present(null) still writes "afterId": null, while Absent writes nothing at all. The
    // nullable() wrapper is what lets a present null through.
    if (value.afterId  is Optional.Present) {
      writer.name("afterId")
      Adapters.StringAdapter.nullable().present<kotlin.String?>().toJson(writer, customScalarAdapters,
          value.afterId)
    }
    if (value.limit  is Optional.Present) {
      writer.name("limit")
      Adapters.NullableIntAdapter.present<kotlin.Int?>().toJson(writer, customScalarAdapters,
          value.limit)
    }
    if (value.sortBy  is Optional.Present) {
      writer.name("sortBy")
      // sortBy is an input object written by its own input adapter. obj() handles the object and
      // nullable() allows a present null.
      CardSortingInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.sortBy)
    }
    if (value.search  is Optional.Present) {
      writer.name("search")
      // search and language follow the same rule, and Present("") writes an empty string rather
      // than omitting the key.
      Adapters.NullableStringAdapter.present<kotlin.String?>().toJson(writer, customScalarAdapters,
          value.search)
    }
    if (value.language  is Optional.Present) {
      writer.name("language")
      Adapters.NullableStringAdapter.present<kotlin.String?>().toJson(writer, customScalarAdapters,
          value.language)
    }
  }

}
