package se.misavex.model

import se.misavex.value.Language

/**
 * All text fields default to empty and language to English, so only id is required.
 */
data class NewCard(
    val id: Int,
    val article: String = "",
    val conjugation: String = "",
    val declension: String = "",
    val gender: String = "",
    val ipa: String = "",
    val language: Language = Language.ENGLISH,
    val notes: String = "",
    val plural: String = "",
    val translation: String = "",
    val transliteration: String = "",
    val type: String = "",
    val word: String = ""
)
