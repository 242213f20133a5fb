/*
 * Writes a deck sorting input as its field and order pairs, inside an object the caller has begun.
 * fromJson always throws IllegalStateException, because this input type is never parsed from a
 * response.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.type.DeckSortingInput

object DeckSortingInput_InputAdapter : Adapter<DeckSortingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckSortingInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeckSortingInput,
  ) {
    // Both fields are required enums, written as their raw values.
    writer.name("field")
    writer.value(value.field.rawValue)
    writer.name("order")
    writer.value(value.order.rawValue)
  }
}
