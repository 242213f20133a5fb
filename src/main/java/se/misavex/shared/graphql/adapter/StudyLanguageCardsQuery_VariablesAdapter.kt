/*
 * Writes the query's variables as JSON fields. afterId and limit are written only when present,
 * and language is always written.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import se.misavex.shared.graphql.StudyLanguageCardsQuery

/** Variables adapter for [StudyLanguageCardsQuery]. */
public object StudyLanguageCardsQuery_VariablesAdapter {
  public fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery, customScalarAdapters: CustomScalarAdapters,
      withBooleanDefaultValues: kotlin.Boolean) {
    // An absent afterId leaves the key out entirely, while a present null is written as an
    // explicit JSON null, so the server can tell the two apart.
    if (value.afterId is Optional.Present) {
      writer.name("afterId")
      Adapters.StringAdapter.nullable().present().toJson(writer,
        customScalarAdapters, value.afterId)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // limit follows the same rule: omitted when absent, written as null when present but null.
      Adapters.NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    writer.name("language")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.language)
  }
}
