/*
 * Language picker for a card inside an exposed dropdown box: a read-only text field shows the
 * prettified language name, and a menu lists the choices. One shared MutableState opens and closes
 * the menu, and the trailing icon and menu items receive it as well.
 */
package se.misavex.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import se.misavex.app.util.prettify
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.LanguageDropdownBox(
    card: NewCard,
    dropdownExpanded: MutableState<Boolean>,
    vm: CreateCardViewModel,
) {
    // With readOnly and an empty onValueChange, typing is ignored, so the shown language changes
    // only when a new card is passed in.
    OutlinedTextField(
        value = card.language.name.prettify(),
        onValueChange = {},
        modifier = Modifier.menuAnchor(),
        readOnly = true,
        label = FieldLabel(),
        trailingIcon = LanguageTrailingIcon(dropdownExpanded),
    )
    // Reading the state here makes this composable recompose whenever the menu opens or closes.
    val expanded = dropdownExpanded.value
    // Dismissing the menu only closes it, and remember keyed on the state keeps a single dismiss
    // lambda per state object.
    ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = remember(dropdownExpanded) { { dropdownExpanded.value = false } },
    ) {
        LanguageMenuItems(
            vm = vm,
            card = card,
            dropdownExpanded = dropdownExpanded,
        )
    }
}
