/*
 * Reducer that flips one property in the hidden set, removing it if present and adding it if
 * absent.
 */
package se.misavex.feature.deckDetail

internal class ToggleHiddenPropertyReducer(
    private val input: DeckDetailContract.Inputs.ToggleHiddenProperty,
) : (DeckDetailContract.State) -> DeckDetailContract.State {
    /**
     * Applying the same toggle twice restores the set: for example, {a} toggled with b gives {a,
     * b}, and toggled with b again gives {a}.
     */
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State = state.copy(
        hiddenProperties = if (state.hiddenProperties.contains(input.property)) {
            state.hiddenProperties - input.property
        } else {
            state.hiddenProperties + input.property
        }
    )
}
