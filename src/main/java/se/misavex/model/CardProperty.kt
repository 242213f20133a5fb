/*
 * Names the three text fields of a card: word, translation and transliteration.
 */
package se.misavex.model

enum class CardProperty {
    WORD, TRANSLATION, TRANSLITERATION
}
