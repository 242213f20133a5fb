/*
 * Holds the fields of a card being created and turns them into the GraphQL input type. Each text
 * field is a non-null string that defaults to empty. toInput passes the optional fields through
 * presentIfNotBlank, while language, translation and word are set directly.
 */
package se.misavex.model

import com.apollographql.apollo3.api.Optional
import se.misavex.shared.graphql.type.NewCardModelInput
import se.misavex.util.presentIfNotBlank
import se.misavex.value.Language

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

/**
 * Language is sent as its enum name in lowercase, so Language.ENGLISH becomes "english".
 */
fun NewCard.toInput() = NewCardModelInput(
    article = Optional.presentIfNotBlank(article),
    conjugation = Optional.presentIfNotBlank(conjugation),
    declension = Optional.presentIfNotBlank(declension),
    gender = Optional.presentIfNotBlank(gender),
    ipa = Optional.presentIfNotBlank(ipa),
    language = language.name.lowercase(),
    notes = Optional.presentIfNotBlank(notes),
    plural = Optional.presentIfNotBlank(plural),
    Optional.absent(),
    translation = translation,
    transliteration = Optional.presentIfNotBlank(transliteration),
    type = Optional.presentIfNotBlank(type),
    word = word
)
