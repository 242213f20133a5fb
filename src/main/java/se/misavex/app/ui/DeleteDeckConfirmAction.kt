/*
 * Handles the delete dialog's confirm tap by sending DeleteDeck to the view model and closing the
 * dialog.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

/** Confirm-delete tap: send DeleteDeck and dismiss the dialog. */
internal class DeleteDeckConfirmAction(
    private val vm: DeckDetailViewModel,
    private val deleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The input is sent first, then the dialog is hidden.
        vm.trySend(DeckDetailContract.Inputs.DeleteDeck)
        deleteDialog.value = false
    }
}
