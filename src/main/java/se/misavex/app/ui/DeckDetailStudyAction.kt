package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

/**
 * Sends the study-deck input to the view model.
 */
internal class DeckDetailStudyAction(
    private val vm: DeckDetailViewModel
) : Function0<Unit> {

    override fun invoke() {
        // This runs on each trigger, and the result of trySend is not checked.
        vm.trySend(DeckDetailContract.Inputs.StudyDeck)
    }
}
