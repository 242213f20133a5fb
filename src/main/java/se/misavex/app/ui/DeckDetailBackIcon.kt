/*
 * Draws the auto-mirrored back arrow, which flips in right-to-left layouts, with the back string
 * as its accessibility label.
 */
package se.misavex.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import se.misavex.appResources.Res

@Composable
internal fun DeckDetailBackIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Default.ArrowBack,
        contentDescription = Res.string.back,
    )
}
