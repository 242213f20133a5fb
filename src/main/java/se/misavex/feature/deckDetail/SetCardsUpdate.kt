/*
 * Replaces the card list with the list carried by the input. Any input other than SetCards makes
 * the cast throw.
 */
package se.misavex.feature.deckDetail

internal class SetCardsUpdate(private val input: DeckDetailContract.Inputs) :
	(DeckDetailContract.State) -> DeckDetailContract.State {
	override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State =
		state.copy(cards = (input as DeckDetailContract.Inputs.SetCards).cards)
}
