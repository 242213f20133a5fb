/*
 * Shows two dropdown selectors in a row: one for the field to sort by and one for the sort
 * direction. The sort field can be any enum, and its menu lists every constant of that enum.
 * Picking an item only reports it through the matching callback and closes that menu, so the shown
 * value changes only when the caller passes a new one. The only state kept here is whether each
 * menu is open.
 */
package se.misavex.app.components.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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

import se.misavex.app.util.prettify
import se.misavex.shared.graphql.type.Order

/**
 * The opt-in is needed because the exposed dropdown APIs below are marked experimental in Material
 * 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Enum<T>> SortingSection(
    sortingField: T,
    order: Order,
    onSortingClick: (T) -> Unit,
    onOrderClick: (Order) -> Unit
) {
    // These flags are held in remember, so they survive recomposition but reset when the
    // composable leaves composition; each menu has its own flag.
    var columnExpanded by remember { mutableStateOf(false) }
    var orderExpanded by remember { mutableStateOf(false) }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
    ) {
        ExposedDropdownMenuBox(
            expanded = columnExpanded,
            onExpandedChange = { columnExpanded = it },
            modifier = Modifier.weight(1f)
        ) {
            // The field is read-only and ignores edits, so its text always comes from the
            // sortingField argument, and menuAnchor places the menu under it.
            OutlinedTextField(
                value = sortingField.name.prettify(),
                onValueChange = {},
                modifier = Modifier.menuAnchor(),
                readOnly = true,
                label = { Text("Sort by") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(columnExpanded) }
            )

            ExposedDropdownMenu(
                expanded = columnExpanded,
                onDismissRequest = { columnExpanded = false },
            ) {
                // One item per constant of the sorting field's enum type
                sortingField.declaringJavaClass.enumConstants.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.name.prettify()) },
                        onClick = {
                            onSortingClick(option)
                            columnExpanded = false
                        }
                    )
                }
            }
        }

        // The width left after the 8dp gap is split 1 to 0.7, so a 348dp row leaves 340dp: 200dp
        // for the field box and 140dp for this one.
        ExposedDropdownMenuBox(
            expanded = orderExpanded,
            onExpandedChange = { orderExpanded = it },
            modifier = Modifier.weight(0.7f)
        ) {
            OutlinedTextField(
                value = order.name.prettify(),
                onValueChange = {},
                modifier = Modifier.menuAnchor(),
                readOnly = true,
                label = { Text("Order") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(orderExpanded) }
            )

            ExposedDropdownMenu(
                expanded = orderExpanded,
                onDismissRequest = { orderExpanded = false },
            ) {
               // Items appear in Order's declaration order, with each label passed through
               // prettify.
               Order.values().forEach { option ->
                   DropdownMenuItem(
                       text = { Text(option.name.prettify()) },
                       onClick = {
                           onOrderClick(option)
                           orderExpanded = false
                       }
                   )
               }
            }
        }
    }
}
