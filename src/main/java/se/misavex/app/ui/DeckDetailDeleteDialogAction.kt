package se.misavex.app.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the top bar actions menu and shows the delete dialog.
 */
internal class DeckDetailDeleteDialogAction(
    private val topBarActionsExpended: MutableState<Boolean>,
    private val deleteDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // Both writes land before the next recomposition, so their order makes no difference.
        topBarActionsExpended.value = false
        deleteDialog.value = true
    }
}
