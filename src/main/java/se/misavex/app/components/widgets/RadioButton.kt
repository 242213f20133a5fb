/*
 * Draws a Material 3 radio button followed by a label in one row, where the whole row, not just
 * the circle, is the click target that reports selection.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun RadioButton(
    selected: Boolean,
    label: @Composable () -> Unit = { Text("New radio button") },
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.selectable(selected = selected, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = null // clicks are handled by the row's selectable modifier
        )
        // The label sits after the circle; if no label is passed, a placeholder text is shown.
        label()
    }
}
