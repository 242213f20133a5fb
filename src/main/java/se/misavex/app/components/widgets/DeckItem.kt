/*
 * Renders one deck as a full-width clickable card row with a leading icon slot, the deck title, an
 * optional stats column and a trailing slot. The languageDeck flag switches the card to the
 * primary container color and hides the stats. Taps and long presses go straight to the caller's
 * callbacks.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Explore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import se.misavex.app.components.modifiers.boxShadow
import se.misavex.app.theme.Theme
import se.misavex.appResources.Res
import se.misavex.model.DeckItem

@Suppress("FunctionName")
@Composable
fun DeckItem(
    deck: DeckItem,
    languageDeck: Boolean = false,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    front: @Composable () -> Unit = { Icon(Icons.Rounded.Explore, null) },
    trailing: @Composable () -> Unit = {},
) {
    // The card spans 90% of the parent's width, and its shadow is chained before the background,
    // so it sits under the fill.
    var modifier = Modifier
        .fillMaxWidth(0.9f)
        .boxShadow(Theme.shadowColor, DpOffset(0.dp, (-4).dp), 11.dp, MaterialTheme.shapes.large)
    val background = if (languageDeck)
        MaterialTheme.colorScheme.primaryContainer
    else MaterialTheme.colorScheme.surface

    // Background comes before combinedClickable, so the press indication draws over the fill
    // rather than being covered by it.
    modifier = modifier
        .background(background)
        .combinedClickable(onLongClick = onLongClick, onClick = onClick)

    Row(
        modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        front()
        // The inner row takes 80% of the outer row, and the front and trailing slots share the
        // rest through SpaceEvenly.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(deck.title)
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Language decks show only the title, leaving this column empty.
                if (!languageDeck) {
                    Text(
                        text = Res.string.cards_amount.format(deck.cardsAmount.toString()),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    )
                    // A null progress is shown as "0", so a deck with no progress yet still gets a
                    // readable line.
                    Text(
                        text = Res.string.progress.format(
                            (deck.progress?.toString() ?: "0")
                        ),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    )
                }
            }
        }
        trailing()
    }
}
