/*
 * Serializes the card sorting input object into GraphQL variables. It only writes, so reading one
 * from a response always throws IllegalStateException. toJson writes the two names, each followed
 * by its value, into an object the caller opens.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.type.CardSortingInput

object CardSortingInput_InputAdapter : Adapter<CardSortingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardSortingInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CardSortingInput,
  ) {
    // Both fields are required enums, written as their raw values.
    writer.name("field")
    writer.value(value.field.rawValue)
    writer.name("order")
    writer.value(value.order.rawValue)
  }
}
