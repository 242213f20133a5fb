/*
 * Draws a back-arrow button for the card detail screen. Its click sends the NavigateBack input to
 * the given view model rather than navigating itself.
 */
package se.misavex.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

@Composable
fun NavigationIconContent(vm: CardDetailViewModel) {
    // The AutoMirrored arrow flips by itself in right-to-left layouts.
    IconButton(
        onClick = { vm.trySend(CardDetailContract.Inputs.NavigateBack) },
        enabled = true,
        content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
    )
}
