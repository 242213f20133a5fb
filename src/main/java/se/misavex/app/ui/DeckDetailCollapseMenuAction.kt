package se.misavex.app.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the top bar actions menu.
 */
internal class DeckDetailCollapseMenuAction(
    private val topBarActionsExpended: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // Calling this while the menu is already closed has no effect.
        topBarActionsExpended.value = false
    }
}
