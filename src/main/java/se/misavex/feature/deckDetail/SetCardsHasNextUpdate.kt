/*
 * Copies hasNext from the input into state. The input must be SetCardsHasNext, or the cast throws
 * ClassCastException.
 */
package se.misavex.feature.deckDetail

internal class SetCardsHasNextUpdate(private val input: DeckDetailContract.Inputs) :
	(DeckDetailContract.State) -> DeckDetailContract.State {
	override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State =
		state.copy(cardsHasNext = (input as DeckDetailContract.Inputs.SetCardsHasNext).hasNext)
}
