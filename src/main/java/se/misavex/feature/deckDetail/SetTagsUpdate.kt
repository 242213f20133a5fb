/*
 * Replaces the state's tags with those carried by the input. Any input other than SetTags makes
 * the cast throw.
 */
package se.misavex.feature.deckDetail

internal class SetTagsUpdate(private val input: DeckDetailContract.Inputs) :
	(DeckDetailContract.State) -> DeckDetailContract.State {
	override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State =
		state.copy(tags = (input as DeckDetailContract.Inputs.SetTags).tags)
}
