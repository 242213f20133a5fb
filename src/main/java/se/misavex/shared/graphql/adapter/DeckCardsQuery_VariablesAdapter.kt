/*
 * Writes the DeckCardsQuery variables as JSON fields. id is always written. afterId, limit and
 * sortBy are written only when they are Optional.Present, so an Absent value leaves its field out,
 * while Present(null) writes an explicit null.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

import se.misavex.shared.graphql.DeckCardsQuery
import se.misavex.shared.graphql.type.adapter.CardSortingInput_InputAdapter

object DeckCardsQuery_VariablesAdapter {
   fun serializeVariables(
      writer: JsonWriter,
      value: DeckCardsQuery,
      customScalarAdapters: CustomScalarAdapters,
      withBooleanDefaultValues: Boolean,
   ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Example: Absent omits afterId entirely, while Present(null) writes "afterId": null.
      if(value.afterId is Optional.Present) {
        writer.name("afterId")
        Adapters.StringAdapter.nullable().present<String?>().toJson(writer, customScalarAdapters, value.afterId)
     }

     if(value.limit is Optional.Present) {
        writer.name("limit")
        Adapters.NullableIntAdapter.present<Int?>().toJson(writer, customScalarAdapters, value.limit)
     }

     if(value.sortBy is Optional.Present) {
        writer.name("sortBy")
        // sortBy is a nullable input object serialized by its own input adapter.
        CardSortingInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sortBy)
     }
   }
}
