/*
 * Provides a spacer item for a lazy list, sized from the bottom of the given padding values.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.DeckDetailBottomSpacer(padding: PaddingValues) {
    // Only the bottom value is used, and the top and side values are ignored.
    Spacer(modifier = Modifier.height(padding.calculateBottomPadding()))
}
