/*
 * Shows the deck title as a large heading in the lazy list, and passes the state's title through
 * prettify before display.
 */
package se.misavex.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import se.misavex.app.util.prettify
import se.misavex.feature.deckDetail.DeckDetailContract

@Composable
internal fun LazyItemScope.DeckDetailTitleItem(deckDetailState: State<DeckDetailContract.State>) {
    Text(
        deckDetailState.value.title.prettify(),
        modifier = Modifier.padding(top = 100.dp, bottom = 20.dp),
        style = MaterialTheme.typography.titleLarge
    )
}
