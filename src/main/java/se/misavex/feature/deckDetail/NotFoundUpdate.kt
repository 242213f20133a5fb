/*
 * Puts the screen into an error state carrying NotFound and leaves the other fields unchanged.
 */
package se.misavex.feature.deckDetail

import se.misavex.error.NotFound
import se.misavex.util.ScreenState

internal object NotFoundUpdate :
	(DeckDetailContract.State) -> DeckDetailContract.State {
	override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State =
		state.copy(screenState = ScreenState.Error(NotFound))
}
