/*
 * Forwards the UI's boolean as a SetPublic input; true and false are both sent, so the view model
 * decides what changes.
 */
package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

// Set public handler for DeckDetail screen
class SetPublicHandler(private val vm: DeckDetailViewModel) : (Boolean) -> Unit {
    
    override fun invoke(isPublic: Boolean) {
        vm.trySend(DeckDetailContract.Inputs.SetPublic(isPublic))
    }
}
