/*
 * Replaces the title with the one carried by the input. Any input other than SetTitle makes the
 * cast throw.
 */
package se.misavex.feature.deckDetail

internal class SetTitleUpdate(private val input: DeckDetailContract.Inputs) :
	(DeckDetailContract.State) -> DeckDetailContract.State {
	override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State =
		state.copy(title = (input as DeckDetailContract.Inputs.SetTitle).title)
}
