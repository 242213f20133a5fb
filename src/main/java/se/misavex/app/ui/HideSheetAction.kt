/*
 * Hides the sheet by setting its shared visibility state to false.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState

class HideSheetAction(private val showSheet: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showSheet.value = false
    }
}
