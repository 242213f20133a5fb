/*
 * Writes the updateCard mutation's variables as JSON fields. id is always written, and each other
 * field is written only when it is Optional.Present, so Absent fields are left out while
 * Present(null) becomes an explicit JSON null. For example, word = Present("x") and notes =
 * Present(null), with every other optional field Absent, give exactly three fields: id, word "x"
 * and notes null.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "RedundantExplicitType")

package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import se.misavex.shared.graphql.UpdateCardMutation

public object UpdateCardMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateCardMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("id")
    // id is a plain String and is written every time, with no Optional check.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.word is Optional.Present) {
      writer.name("word")
      // present() unwraps the Optional.Present value before passing it to the nullable string
      // adapter; every optional field below repeats this check-name-write pattern.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.word)
    }
    if (value.transliteration is Optional.Present) {
      writer.name("transliteration")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transliteration)
    }
    if (value.translation is Optional.Present) {
      writer.name("translation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.translation)
    }
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.ipa is Optional.Present) {
      writer.name("ipa")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ipa)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gender)
    }
    if (value.conjugation is Optional.Present) {
      writer.name("conjugation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.conjugation)
    }
    if (value.declension is Optional.Present) {
      writer.name("declension")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.declension)
    }
    if (value.article is Optional.Present) {
      writer.name("article")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.article)
    }
    if (value.plural is Optional.Present) {
      writer.name("plural")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.plural)
    }
    if (value.notes is Optional.Present) {
      writer.name("notes")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.notes)
    }
  }
}
