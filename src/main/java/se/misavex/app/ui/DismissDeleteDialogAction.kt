/*
 * Closes the delete-confirmation dialog by clearing the shared deleteDialog flag, without sending
 * any input.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState

/** Dismiss the delete-confirmation dialog. */
internal class DismissDeleteDialogAction(
    private val deleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        deleteDialog.value = false
    }
}
