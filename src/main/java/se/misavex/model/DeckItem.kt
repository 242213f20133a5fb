/*
 * Summary of a deck; progress may be null, but cardsAmount must always be given.
 */
package se.misavex.model

data class DeckItem (
    val id: String,
    val title: String,
    val progress: Int?,
    val cardsAmount: Int
)
