/*
 * Carries the input for creating a card. language, translation and word must be given. Every other
 * field defaults to Optional.absent(), which Apollo leaves out of the variables, unlike
 * Optional.present(null).
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.Optional

data class NewCardModelInput(
  val article: Optional<String?> = Optional.absent(),
  val conjugation: Optional<String?> = Optional.absent(),
  val declension: Optional<String?> = Optional.absent(),
  val gender: Optional<String?> = Optional.absent(),
  val ipa: Optional<String?> = Optional.absent(),
  val language: String,
  val notes: Optional<String?> = Optional.absent(),
  val plural: Optional<String?> = Optional.absent(),
  val tags: Optional<List<String>?> = Optional.absent(),
  val translation: String,
  val transliteration: Optional<String?> = Optional.absent(),
  val type: Optional<String?> = Optional.absent(),
  val word: String,
)
