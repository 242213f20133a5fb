package se.misavex.feature.deckDetail

// Stores the current title as the retained one.
internal object RetainTitleReducer : (DeckDetailContract.State) -> DeckDetailContract.State {
    /**
     * Later title edits leave originalTitle at the value captured here.
     */
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State = state.copy(
        originalTitle = state.title,
    )
}
