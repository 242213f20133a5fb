package se.misavex.app.ui

import androidx.compose.runtime.MutableState

/**
 * Opens the top bar actions menu.
 */
internal class DeckDetailExpandMenuAction(
    private val topBarActionsExpended: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // Setting the value the state already holds causes no recomposition.
        topBarActionsExpended.value = true
    }
}
