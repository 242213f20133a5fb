/*
 * Shows a full-width, clickable row of centered text on the surface color, with a rectangular
 * shadow behind it that is offset 5dp right and down and blurred 20dp.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
fun ActionRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .boxShadow(Theme.shadowColor, DpOffset(5.dp, 5.dp), 20.dp)
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(12.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = text)
    }
}
