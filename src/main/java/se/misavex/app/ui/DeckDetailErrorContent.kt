/*
 * Shows the deck-not-found text; callable only inside a lazy list item.
 */
package se.misavex.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import se.misavex.appResources.Res

@Composable
internal fun LazyItemScope.DeckDetailErrorContent() {
    Text(Res.string.deck_not_found)
}
