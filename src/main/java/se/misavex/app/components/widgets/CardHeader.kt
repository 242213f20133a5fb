/*
 * Draws the header row of a card table: a shadowed, full-surface row that places caller content
 * first, followed by bold column labels for word, transliteration and translation, plus a language
 * label on desktop. A column whose property is in the hidden set shows an eye-off icon instead of
 * its label. Taps on the three property columns report that property to an optional callback.
 * HeaderText makes the per-column choice between label and icon.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import se.misavex.app.components.icons.visibilityOff
import se.misavex.app.components.modifiers.boxShadow
import se.misavex.app.theme.Theme
import se.misavex.app.util.Platform
import se.misavex.appResources.Res
import se.misavex.model.CardProperty

@Composable
public fun CardHeader(
    hiddenProperties: Set<CardProperty> = emptySet(),
    onClick: ((CardProperty) -> Unit)? = null,
    front: @Composable () -> Unit = {},
) {
    // The background comes before the padding, so the surface colour fills the padded area too.
    // The row spans 90% of the parent width.
    Row(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .boxShadow(
                color = Theme.shadowColor,
                offset = DpOffset(
                    x = 0.dp,
                    y = 4.dp,
                ),
                radius = 11.dp,
                shape = MaterialTheme.shapes.large,
            )
            .background(MaterialTheme.colorScheme.surface)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 24.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The front content has no weight, so it is measured first and keeps its own width. The
        // weighted columns then share what is left after it and the 24dp gaps.
        front()

        // The weights 2, 1.8 and 2 split the remaining width. Off desktop, for example, word and
        // translation each get 2/5.8 ≈ 34% and transliteration about 31%.
        HeaderText(
            text = Res.string.word,
            hidden = CardProperty.WORD in hiddenProperties,
            modifier = Modifier
                .weight(2f)
                .clickable(onClick != null) {
                    // With a null onClick, clickable is disabled, so taps do nothing and this
                    // lambda never runs.
                    onClick?.invoke(CardProperty.WORD)
                }
        )
        HeaderText(
            text = Res.string.transliteration,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            hidden = CardProperty.TRANSLITERATION in hiddenProperties,
            modifier = Modifier
                .weight(1.8f)
                .clickable(onClick != null) {
                    onClick?.invoke(CardProperty.TRANSLITERATION)
                }
        )
        HeaderText(
            text = Res.string.translation,
            hidden = CardProperty.TRANSLATION in hiddenProperties,
            modifier = Modifier
                .weight(2f)
                .clickable(onClick != null) {
                    onClick?.invoke(CardProperty.TRANSLATION)
                }
        )
        // The language column has no hidden flag and no click handler, so on desktop it always
        // shows as a plain label.
        if (Platform.isDesktop()) {
            HeaderText(
                text = Res.string.language,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Renders a column name in the [CardHeader], or a "visibility off" icon when the column is hidden.
 */
@Composable
private fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
    hidden: Boolean = false,
    fontSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
) {
    // The icon reuses the caller's weighted modifier, so a hidden column keeps its place in the
    // row.
    if (hidden)
        // A null contentDescription gives accessibility services no label for the hidden column.
        Icon(
            painter = rememberVectorPainter(image = Icons.Rounded.visibilityOff),
            contentDescription = null,
            modifier = modifier.size(20.dp)
        )
    else
        Text(
            text = text,
            modifier = modifier,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
        )
}
