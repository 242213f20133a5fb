/*
 * Shows a wrapping row of tag chips and, for editable sections, a text field with an add button
 * beneath it. Changes never touch selectedTags directly: removals and additions are reported
 * upward, so a chip appears or disappears only once the caller passes a new list.
 */
package se.misavex.app.components.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.misavex.appResources.Res

/**
 * The tags come from the caller; only the text being typed is held here. When editable, each chip
 * removes its tag and the add button hands the typed tag to onAdd, then clears the field.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagSection(
    selectedTags: List<String>,
    isEditable: Boolean,
    onRemoved: (String) -> Unit,
    onAdd: (String) -> Unit
) {
    // Keyed on nothing, so a half-typed tag survives recompositions and changes to selectedTags.
    var tag by remember { mutableStateOf("") }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per entry, in list order; a duplicated tag gives two chips that pass the
            // same string to onRemoved.
            selectedTags.forEach { selectedTag ->
                InputChip(
                    selected = false,
                    onClick = { if (isEditable) onRemoved(selectedTag) },
                    label = { Text(selectedTag) },
                    trailingIcon = if (isEditable) {
                        { Icon(Icons.Rounded.Close, Res.string.delete) }
                    } else null
                )
            }
        }
        // Read-only sections stop at the chips, whose taps do nothing and which show no close
        // icon.
        if (isEditable) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the field whatever width the button leaves.
                OutlinedTextField(
                    value = tag,
                    onValueChange = { tag = it },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    label = { Text(Res.string.add_tags.format(1)) }
                )
                // The text goes to onAdd exactly as typed, untrimmed and even when empty; the
                // field is cleared only after onAdd returns.
                IconButton(onClick = {
                    onAdd(tag)
                    tag = ""
                }) {
                    Icon(Icons.Rounded.Add, Res.string.add_tags.format(1))
                }
            }
        }
    }
}
