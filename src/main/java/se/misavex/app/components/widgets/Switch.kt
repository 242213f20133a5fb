/*
 * Draws a full-width row with a label on the left and a Material 3 switch pushed to the right
 * edge, where tapping anywhere on the row toggles the switch.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Switch(
    checked: Boolean,
    label: @Composable () -> Unit = { Text("New Switch") },
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The row's click handler passes the negation of checked, so with checked false
    // onCheckedChange receives true; when enabled is false the row ignores clicks.
    Row(
        modifier = Modifier
                .fillMaxWidth()
                .selectable(selected = checked, enabled = enabled, onClick = { onCheckedChange(!checked) }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        label()
        Switch(
            checked = checked,
            onCheckedChange = null, // toggling is handled by the row's selectable modifier
            enabled = enabled
        )
    }
}
