/*
 * Sets the shared deleteDialog flag to false when invoked, closing that dialog.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState

class CloseDeleteDialog(private val deleteDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        deleteDialog.value = false
    }
}
