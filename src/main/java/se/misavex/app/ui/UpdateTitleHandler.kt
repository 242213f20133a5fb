/*
 * Sends the title held in a shared MutableState to the view model as an UpdateTitle input.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

// Update title handler for DeckDetail screen
class UpdateTitleHandler(
    private val vm: DeckDetailViewModel,
    private val titleInput: MutableState<String>
) : () -> Unit {
    
    override fun invoke() {
        // The state is read on each call, so edits made after this handler was built are the ones
        // sent.
        vm.trySend(DeckDetailContract.Inputs.UpdateTitle(titleInput.value))
    }
}
