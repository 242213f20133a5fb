/*
 * Converts the Invalidity enum to and from its raw JSON string. fromJson reads one string and maps
 * it through safeValueOf. toJson writes the enum's rawValue as a bare value, with no name.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.type.Invalidity

object Invalidity_ResponseAdapter : Adapter<Invalidity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Invalidity {
    val rawValue = reader.nextString()!!
    return Invalidity.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Invalidity,
  ) {
    writer.value(value.rawValue)
  }
}
