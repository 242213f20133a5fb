/*
 * Draws one card inside a swipeable box whose start and end actions come from the caller, and a
 * tap switches it between two layouts. The collapsed layout puts the front slot, word,
 * transliteration and translation side by side in weighted cells, and it blurs any field listed in
 * hiddenProperties. The expanded layout centres the word and stacks the other fields below it
 * without blur.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import se.misavex.app.components.modifiers.boxShadow
import se.misavex.app.components.widgets.swipe.SwipeAction
import se.misavex.app.components.widgets.swipe.SwipeableActionsBox
import se.misavex.app.theme.LIST_GAP
import se.misavex.app.theme.Theme
import se.misavex.app.util.Platform
import se.misavex.app.util.prettify
import se.misavex.model.CardItem
import se.misavex.model.CardProperty

/**
 * A long press calls onLongClick, while a plain tap only flips the local expanded flag.
 */
@Composable
fun CardItem(
    card: CardItem,
    hiddenProperties: Set<CardProperty> = setOf(),
    startActions: List<SwipeAction> = emptyList(),
    endActions: List<SwipeAction> = emptyList(),
    onLongClick: () -> Unit = {},
    front: @Composable () -> Unit = {},
) {
    // This is remembered without keys, so it survives recomposition but resets when the card
    // leaves composition.
    var expanded by remember { mutableStateOf(false) }

    // Clicks attach to the swipe box itself, so the whole card area reacts, not just the text.
    SwipeableActionsBox(
        modifier = Modifier.combinedClickable(
            onLongClick = onLongClick,
            onClick = {
                expanded = !expanded
            },
        ),
        startActions = startActions,
        endActions = endActions,
        backgroundUntilSwipeThreshold = Color.Transparent,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .boxShadow(
                    Theme.shadowColor,
                    DpOffset(0.dp, (-4).dp),
                    11.dp,
                    MaterialTheme.shapes.large,
                )
                .background(MaterialTheme.colorScheme.surface)
                .padding(top = 8.dp, end = 16.dp, bottom = 24.dp, start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(LIST_GAP),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (!expanded) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    front()
                    // A null article becomes an empty string, and trim drops the leading space. So
                    // a null article with the word "Haus" gives "Haus", and the article "das"
                    // gives "das Haus".
                    CardText(
                        ((card.article ?: "") + " " + card.word).trim(),
                        modifier = Modifier.weight(2f),
                        blur = hiddenProperties.contains(CardProperty.WORD),
                    )
                    // A missing transliteration still renders as empty text, so its 1.8 weight
                    // cell keeps its share of the row.
                    CardText(
                        card.transliteration ?: "",
                        modifier = Modifier.weight(1.8f),
                        blur = hiddenProperties.contains(CardProperty.TRANSLITERATION),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    )
                    CardText(
                        card.translation,
                        modifier = Modifier.weight(2f),
                        blur = hiddenProperties.contains(CardProperty.TRANSLATION),
                    )
                    // Language gets an extra weight 1 cell only on desktop, and it is shown raw
                    // here, unlike the prettified form in the expanded view.
                    if (Platform.isDesktop()) {
                        CardText(
                            card.language,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            } else {
                // The Box overlaps front at the top-start corner with the full-width centred word
                // row, which is drawn after it.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    front()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            ((card.article ?: "") + " " + card.word).trim(),
                        )
                    }
                }
            }
            // Details appear only when expanded and are never blurred, so tapping reveals hidden
            // properties. A null transliteration is skipped entirely.
            if (expanded) {
                card.transliteration?.let {
                    Text(it)
                }
                Text(card.translation)
                Text(card.language.prettify())
            }
        }
    }
}

/**
 * Cell text for the collapsed row has at most two lines with an ellipsis, an optional blur, and
 * body-medium size unless the caller overrides it.
 */
@Composable
private fun CardText(
    text: String,
    modifier: Modifier = Modifier,
    blur: Boolean = false,
    fontSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
) {
    Text(
        text,
        modifier = modifier.then(if (blur) Modifier.blur(16.dp, edgeTreatment = BlurredEdgeTreatment.Unbounded) else Modifier),
        fontSize = fontSize,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 2
    )
}
