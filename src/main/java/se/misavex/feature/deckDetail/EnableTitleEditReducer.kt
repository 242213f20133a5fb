/*
 * Reducer that turns on title editing, with copy leaving every other state field as it was.
 */
package se.misavex.feature.deckDetail

internal object EnableTitleEditReducer : (DeckDetailContract.State) -> DeckDetailContract.State {
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State =
        state.copy(editTitleEnabled = true)
}
