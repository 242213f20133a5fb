/*
 * Reducer that toggles one card id in the selection, dropping it when already selected and adding
 * it otherwise.
 */
package se.misavex.feature.deckDetail

internal class ToggleSelectCardReducer(
    private val input: DeckDetailContract.Inputs.ToggleSelectCard,
) : (DeckDetailContract.State) -> DeckDetailContract.State {
    /**
     * The contains check keeps a card id from being added twice, and toggling the same id again
     * deselects it.
     */
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State =
        state.copy(
            selectedCards = if (state.selectedCards.contains(input.cardId)) {
                state.selectedCards - input.cardId
            } else {
                state.selectedCards + input.cardId
            },
        )
}
