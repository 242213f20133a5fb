/*
 * Turns each tag string from the UI into an AddTag input sent to the view model, ignoring the send
 * result.
 */
package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

// Add tag handler for DeckDetail screen
class AddTagHandler(private val vm: DeckDetailViewModel) : (String) -> Unit {
    
    override fun invoke(tag: String) {
        vm.trySend(DeckDetailContract.Inputs.AddTag(tag))
    }
}
