/*
 * Converts CardDetail objects between JSON and Kotlin by matching each field name against a fixed
 * list. fromJson reads name–value pairs one at a time into local variables, then builds the data
 * class, and fails if a required field never arrived. toJson writes the same fourteen fields in
 * the list's order. Neither method opens or closes the JSON object, so the caller must place the
 * reader inside it and wrap the writer's output.
 */
package se.misavex.shared.graphql.fragment

import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CardDetailImpl_ResponseAdapter {
  object CardDetail : CompositeAdapter<se.misavex.shared.graphql.fragment.CardDetail> {
    /**
     * Order matters: the when branches in fromJson use each name's index here, so inserting or
     * reordering a name without renumbering those branches assigns values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "word", "transliteration", "translation", "language", "ipa", "article", "plural", "conjugation", "declension", "gender", "type", "notes", "__typename")

    /**
     * Fields are matched by name, so they may arrive in any order; if a name appears twice, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): se.misavex.shared.graphql.fragment.CardDetail {
      var id: String? = null
      var word: String? = null
      var transliteration: String? = null
      var translation: String? = null
      var language: String? = null
      var ipa: String? = null
      var article: String? = null
      var plural: String? = null
      var conjugation: String? = null
      var declension: String? = null
      var gender: String? = null
      var type: String? = null
      var notes: String? = null
      var __typename: String? = null
      while(true) {
        // For example, the name "gender" yields index 10 and is read into gender; any result
        // outside 0..13 ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          // Required fields use StringAdapter and optional ones NullableStringAdapter; no custom
          // scalars occur, so the empty scalar adapter set is passed for every field.
          0 -> id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> word = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          2 -> transliteration = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          3 -> translation = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          4 -> language = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          5 -> ipa = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          6 -> article = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          7 -> plural = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          8 -> conjugation = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          9 -> declension = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          10 -> gender = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          11 -> type = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          12 -> notes = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          13 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // The !! operators throw a NullPointerException when id, word, translation, language or
      // __typename was never read; optional fields that never arrived stay null.
      return se.misavex.shared.graphql.fragment.CardDetail(
        id = id!!,
        word = word!!,
        transliteration = transliteration,
        translation = translation!!,
        language = language!!,
        ipa = ipa,
        article = article,
        plural = plural,
        conjugation = conjugation,
        declension = declension,
        gender = gender,
        type = type,
        notes = notes,
        __typename = __typename!!
      )
    }

    /**
     * Every name is written, even for optional fields whose value is null, with the same
     * required/optional adapter split as fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      `value`: se.misavex.shared.graphql.fragment.CardDetail,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)

      writer.name("word")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.word)

      writer.name("transliteration")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.transliteration)

      writer.name("translation")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.translation)

      writer.name("language")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.language)

      writer.name("ipa")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.ipa)

      writer.name("article")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.article)

      writer.name("plural")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.plural)

      writer.name("conjugation")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.conjugation)

      writer.name("declension")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.declension)

      writer.name("gender")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.gender)

      writer.name("type")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.type)

      writer.name("notes")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.notes)

      // __typename is written last, matching its position at index 13 in RESPONSE_NAMES.
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
    }
  }
}
