/*
 * Hides the deck sheet by setting its shared visibility flag to false.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState

class HideDeckSheetAction(private val showDeckSheet: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDeckSheet.value = false
    }
}
