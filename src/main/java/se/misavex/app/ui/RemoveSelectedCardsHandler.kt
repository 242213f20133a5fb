package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

// Remove selected cards handler for DeckDetail screen
class RemoveSelectedCardsHandler(private val vm: DeckDetailViewModel) : () -> Unit {
    
    /**
     * Only sends the input to the view model; which cards are selected is not read here.
     */
    override fun invoke() {
        vm.trySend(DeckDetailContract.Inputs.RemoveSelectedCards)
    }
}
