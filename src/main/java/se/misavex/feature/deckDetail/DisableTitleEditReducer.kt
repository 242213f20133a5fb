/*
 * Reducer that turns off title editing, with copy leaving every other state field unchanged.
 */
package se.misavex.feature.deckDetail

internal object DisableTitleEditReducer : (DeckDetailContract.State) -> DeckDetailContract.State {
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State =
        state.copy(editTitleEnabled = false)
}
