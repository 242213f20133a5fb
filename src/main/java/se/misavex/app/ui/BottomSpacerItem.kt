/*
 * Adds a lazy-list item that is an empty spacer as tall as the bottom edge of the given padding
 * values; a zero bottom padding yields a zero-height item.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BottomSpacerItem(
    private val paddingValues: PaddingValues,
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
    }
}
