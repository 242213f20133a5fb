/*
 * Flattens a Card into plain strings: a null transliteration becomes an empty string, language
 * stores the language's name, and article stays nullable.
 */
package se.misavex.model

data class CardItem(
    val id: String,
    val word: String,
    val translation: String,
    val transliteration: String?,
    val language: String,
    val article: String?
) {
    constructor(card: Card) : this(
        id = card.id,
        word = card.word,
        translation = card.translation,
        transliteration = card.transliteration ?: "",
        language = card.language.name,
        article = card.article
    )
}
