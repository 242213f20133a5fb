/*
 * A click handler that hides the top bar actions menu and then expands the bottom sheet.
 */
package se.misavex.app.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the top bar actions menu and expands the bottom sheet.
 */
internal class DeckDetailSheetExpandAction(
    private val scope: CoroutineScope,
    private val topBarActionsExpended: MutableState<Boolean>,
    private val scaffoldState: BottomSheetScaffoldState
) : Function0<Unit> {

    override fun invoke() {
        topBarActionsExpended.value = false
        // Expanding suspends, so it runs in a launched coroutine and invoke returns before the
        // sheet finishes expanding.
        scope.launch { scaffoldState.bottomSheetState.expand() }
    }

}
