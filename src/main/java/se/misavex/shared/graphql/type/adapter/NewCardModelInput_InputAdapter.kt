/*
 * Writes a NewCardModelInput as the fields of a GraphQL JSON input object. It only writes
 * name/value pairs, so the caller must already have opened the JSON object and must close it
 * afterwards. The required strings language, translation and word are written unconditionally.
 * Each Optional field is written only when it is Present, so an Absent field is left out of the
 * object rather than sent as null. Fields come out in alphabetical order. The adapter works in one
 * direction only: reading the type back throws.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import se.misavex.shared.graphql.type.NewCardModelInput

@Suppress("DEPRECATION")
object NewCardModelInput_InputAdapter : Adapter<NewCardModelInput> {
  /**
   * Input types appear only in requests, so decoding one through this adapter is always an error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewCardModelInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NewCardModelInput,
  ) {
    // present() unwraps the Optional before writing, so Present(null) becomes an explicit JSON
    // null, while Absent skips both the name and the value.
    if (value.article is Optional.Present) {
      writer.name("article")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.article)
    }
    if (value.conjugation is Optional.Present) {
      writer.name("conjugation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.conjugation)
    }
    if (value.declension is Optional.Present) {
      writer.name("declension")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.declension)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gender)
    }
    if (value.ipa is Optional.Present) {
      writer.name("ipa")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ipa)
    }
    // Required fields have no Optional wrapper and are always written, placed among the optional
    // ones in name order.
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    if (value.notes is Optional.Present) {
      writer.name("notes")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.notes)
    }
    if (value.plural is Optional.Present) {
      writer.name("plural")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.plural)
    }
    // Tags are a nullable list of non-null strings: Present(null) writes null, and
    // Present(listOf("a", "b")) writes ["a","b"].
    if (value.tags is Optional.Present) {
      writer.name("tags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.tags)
    }
    writer.name("translation")
    StringAdapter.toJson(writer, customScalarAdapters, value.translation)
    if (value.transliteration is Optional.Present) {
      writer.name("transliteration")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transliteration)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    writer.name("word")
    StringAdapter.toJson(writer, customScalarAdapters, value.word)
  }
}
