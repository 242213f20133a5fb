/*
 * Styles a composable as a card: 80% of the available width, with a shadow in the theme's large
 * shape and a fill in the given color.
 */
package se.misavex.app.components.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import se.misavex.app.theme.Theme

@Composable
fun Modifier.card(color: Color = MaterialTheme.colorScheme.surface): Modifier = this
    .fillMaxWidth(0.80f)
    .boxShadow(Theme.shadowColor, DpOffset(5.dp, 5.dp), 20.dp, MaterialTheme.shapes.large)
    .clip(MaterialTheme.shapes.large)
    .background(color)
    .padding(vertical = 16.dp)
