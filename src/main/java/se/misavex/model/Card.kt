/*
 * Holds one vocabulary card: a word, its translation and language, optional grammar details, and
 * optional review state (level and time of last attempt). Cards are built either directly or from
 * a GraphQL CardDetail fragment.
 */
package se.misavex.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.value.Language

/**
 * Only level and lastAttempt have defaults, so only they may be missing from encoded input.
 * lastAttempt is written as an ISO-8601 text timestamp.
 */
@Serializable
data class Card(
    val id: String,
    val word: String,
    val transliteration: String?,
    val translation: String,
    val language: Language,
    val ipa: String?,
    val article: String?,
    val plural: String?,
    val conjugation: String?,
    val declension: String?,
    val gender: String?,
    val type: String?,
    val notes: String?,
    val level: Int? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val lastAttempt: LocalDateTime? = null
) {
    /**
     * The fragment carries no review state, so callers pass level and lastAttempt separately. The
     * language string is uppercased before the enum lookup, so "de" would need a constant DE.
     * valueOf throws IllegalArgumentException when no constant matches.
     */
    constructor(cardDetail: CardDetail, level: Int? = null, lastAttempt: LocalDateTime? = null) : this(
        id = cardDetail.id,
        word = cardDetail.word,
        transliteration = cardDetail.transliteration,
        translation = cardDetail.translation,
        language = Language.valueOf(cardDetail.language.uppercase()),
        ipa = cardDetail.ipa,
        article = cardDetail.article,
        plural = cardDetail.plural,
        conjugation = cardDetail.conjugation,
        declension = cardDetail.declension,
        gender = cardDetail.gender,
        type = cardDetail.type,
        notes = cardDetail.notes,
        level = level,
        lastAttempt = lastAttempt,
    )
}
