/*
 * Describes the GraphQL updateCard mutation for the Apollo Kotlin runtime. The constructor holds
 * the variables: a required card id and optional edits to every other card field. Apollo writes
 * these through serializeVariables, sends the document or its id, and reads the reply with
 * adapter() into Data. The reply is either an Error with a message or the updated Card with its
 * CardDetail fragment.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.UpdateCardMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.UpdateCardMutation_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.UpdateCardMutationSelections

/**
 * Absent is the default for each editable field and is distinct from Present(null), so a caller
 * can leave a field out as a separate case from setting it to null. Only id must be given.
 */
data class UpdateCardMutation(
  val id: String,
  val word: Optional<String?> = Optional.Absent,
  val transliteration: Optional<String?> = Optional.Absent,
  val translation: Optional<String?> = Optional.Absent,
  val language: Optional<String?> = Optional.Absent,
  val ipa: Optional<String?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent,
  val gender: Optional<String?> = Optional.Absent,
  val conjugation: Optional<String?> = Optional.Absent,
  val declension: Optional<String?> = Optional.Absent,
  val article: Optional<String?> = Optional.Absent,
  val plural: Optional<String?> = Optional.Absent,
  val notes: Optional<String?> = Optional.Absent,
) : Mutation<UpdateCardMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    // Delegates to the variables adapter, which writes the constructor properties as JSON
    // variables; the Boolean flag is passed through unchanged.
    UpdateCardMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> =
      UpdateCardMutation_ResponseAdapter.Data.obj()

  /**
   * The schema Mutation type is written with its full package because the imported Apollo Mutation
   * interface already takes that simple name here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    se.misavex.shared.graphql.type.Mutation.type
  ).selections(UpdateCardMutationSelections.__root)
    .build()

  data class Data(
    val updateCard: UpdateCard,
  ) : Mutation.Data

  /**
   * updateCard returns an abstract type. onError or onCard is filled only when __typename matches
   * Error or Card; the other stays null.
   */
  data class UpdateCard(
    val __typename: String,
    val onError: OnError?,
    val onCard: OnCard?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnCard(
    val __typename: String,
    val id: String,
    val cardDetail: CardDetail,
  )

  companion object {
    const val OPERATION_ID: String =
        "d0bc5fd2d710208a80f88ee6179f47d16b74765a2fcd83d605107ca315b0232a"

    /**
     * A getter, so the string is built on each read. The ${'$'} template inserts a literal dollar
     * sign, and id is declared as the UUID scalar though the class holds it as a String.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateCard(${'$'}id: UUID!, ${'$'}word: String, ${'$'}transliteration: String, ${'$'}translation: String, ${'$'}language: String, ${'$'}ipa: String, ${'$'}type: String, ${'$'}gender: String, ${'$'}conjugation: String, ${'$'}declension: String, ${'$'}article: String, ${'$'}plural: String, ${'$'}notes: String) { updateCard(id: ${'$'}id, word: ${'$'}word, transliteration: ${'$'}transliteration, translation: ${'$'}translation, language: ${'$'}language, ipa: ${'$'}ipa, type: ${'$'}type, gender: ${'$'}gender, conjugation: ${'$'}conjugation, declension: ${'$'}declension, article: ${'$'}article, plural: ${'$'}plural, notes: ${'$'}notes) { __typename ... on Error { msg } ... on Card { __typename ...CardDetail id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"

    const val OPERATION_NAME: String = "updateCard"
  }
}
