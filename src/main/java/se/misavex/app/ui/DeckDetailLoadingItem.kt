package se.misavex.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.FakeItem

/**
 * A shimmering placeholder the size of a card row, shown while the deck loads.
 */
@Composable
internal fun LazyItemScope.DeckDetailLoadingItem() {
    FakeItem(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(72.dp)
            .clip(MaterialTheme.shapes.large)
    )
}
