/*
 * Turns a SetPublic input into a function from state to state, so it can be used wherever a
 * DeckDetailContract.State reducer is expected.
 */
package se.misavex.feature.deckDetail

/**
 * Changes only public, taken straight from the input.
 */
internal class SetPublicStateReducer(
    private val input: DeckDetailContract.Inputs.SetPublic
) : (DeckDetailContract.State) -> DeckDetailContract.State {
    override operator fun invoke(
        state: DeckDetailContract.State,
    ): DeckDetailContract.State {
        return state.copy(
            public = input.public
        )
    }
}
