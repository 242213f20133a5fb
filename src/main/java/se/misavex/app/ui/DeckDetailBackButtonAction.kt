package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

/**
 * Sends the go-back input to the view model.
 */
internal class DeckDetailBackButtonAction(
    private val vm: DeckDetailViewModel
) : Function0<Unit> {

    /**
     * This runs on each back click, and the result of trySend is not checked.
     */
    override fun invoke() {
        vm.trySend(DeckDetailContract.Inputs.GoBack)
    }
}
