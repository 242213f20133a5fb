package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.UserCardsQuery
import se.misavex.shared.graphql.type.adapter.CardSortingInput_InputAdapter

/**
 * Writes into a JSON object the caller has already opened, because name is called without
 * beginObject.
 */
public object UserCardsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: UserCardsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    // An Absent value is left out entirely, while Present(null) writes an explicit null, so the
    // server can tell "not given" from "null".
    if (value.afterId  is Optional.Present) {
      writer.name("afterId")
      Adapters._present<kotlin.String?>(Adapters._nullable(Adapters.StringAdapter)).toJson(writer, customScalarAdapters,
          value.afterId)
    }
    if (value.limit  is Optional.Present) {
      writer.name("limit")
      Adapters._present<kotlin.Int?>(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters,
          value.limit)
    }
    if (value.sortBy  is Optional.Present) {
      writer.name("sortBy")
      // A non-null sortBy is written as a nested object by CardSortingInput_InputAdapter.
      Adapters._present(Adapters._nullable(Adapters._obj(CardSortingInput_InputAdapter))).toJson(writer, customScalarAdapters,
          value.sortBy)
    }
    if (value.search  is Optional.Present) {
      writer.name("search")
      Adapters._present<kotlin.String?>(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.search)
    }
    if (value.language  is Optional.Present) {
      writer.name("language")
      Adapters._present<kotlin.String?>(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.language)
    }
  }

}
