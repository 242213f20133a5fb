package se.misavex.model

import com.apollographql.apollo3.api.Optional
import se.misavex.shared.graphql.type.NewCardModelInput
import se.misavex.util.presentIfNotBlank

/**
 * Language is sent as its lowercased enum name, e.g. ENGLISH becomes "english". Word and
 * translation are always passed as given, even when blank.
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
