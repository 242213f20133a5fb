/*
 * Shows the top bar back icon as a button whose click sends the go-back input to the view model.
 */
package se.misavex.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import se.misavex.feature.deckDetail.DeckDetailViewModel

/**
 * Back navigation button of the top bar.
 */
internal class DeckDetailBackButton(
    private val vm: DeckDetailViewModel
) {
    @Composable
    fun Content() {
        IconButton(onClick = DeckDetailBackButtonAction(vm)) {
            DeckDetailBackIcon()
        }
    }
}
