/*
 * Calling this object with no arguments sends one CreateCard input to the view model; the send
 * result is discarded.
 */
package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

// Create card handler for DeckDetail screen
class CreateCardHandler(private val vm: DeckDetailViewModel) : () -> Unit {
    
    override fun invoke() {
        vm.trySend(DeckDetailContract.Inputs.CreateCard)
    }
}
