/*
 * Empties the card selection and keeps every other state field as it was.
 */
package se.misavex.feature.deckDetail

internal object ClearSelectedCardsUpdate : (DeckDetailContract.State) -> DeckDetailContract.State {
	override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State =
		state.copy(selectedCards = emptyList())
}
