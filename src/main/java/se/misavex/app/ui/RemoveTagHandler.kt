/*
 * Forwards each tag the UI passes in, unchanged, as a RemoveTag input to the view model; no
 * checking happens here.
 */
package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

// Remove tag handler for DeckDetail screen  
class RemoveTagHandler(private val vm: DeckDetailViewModel) : (String) -> Unit {
    
    override fun invoke(tag: String) {
        vm.trySend(DeckDetailContract.Inputs.RemoveTag(tag))
    }
}
