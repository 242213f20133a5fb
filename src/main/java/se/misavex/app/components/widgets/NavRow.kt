/*
 * Draws a full-width navigation entry on a surface-coloured card with a drop shadow. An optional
 * icon and the label sit at the start, and a right-pointing arrow sits at the end. Tapping the
 * entry calls onClick.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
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

@Composable
fun NavRow(
    text: String,
    icon: @Composable () -> Unit = {},
    onClick: () -> Unit
) {
    // Modifiers apply in order: shadow, then background, then 12dp of padding. Because clickable
    // comes after the padding, the touch area is the padded inner region.
    Row(
        modifier = Modifier
            .fillMaxWidth()

            .boxShadow(Theme.shadowColor, DpOffset(5.dp, 5.dp), 20.dp)
            .background(MaterialTheme.colorScheme.surface)
            .padding(12.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Keeps the icon and label together with an 8dp gap, while SpaceBetween on the outer row
        // pushes the arrow to the far end.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            icon()
            Text(
                text = text
            )
        }
        // With a null contentDescription, accessibility services treat the arrow as decorative.
        Icon(
            imageVector = Icons.Rounded.KeyboardArrowRight,
            contentDescription = null
        )
    }
}
