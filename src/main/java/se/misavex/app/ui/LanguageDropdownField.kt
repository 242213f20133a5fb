/*
 * Draws the card-detail language picker: a read-only text field showing the card's language, with
 * a menu of languages anchored below it. Both parts read the shared languageDropdownExpanded flag,
 * which dismissal and item clicks reset to false.
 */
package se.misavex.app.ui

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import se.misavex.app.util.prettify
import se.misavex.appResources.Res
import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

@Composable
fun ExposedDropdownMenuBoxScope.LanguageDropdownField(
    vm: CardDetailViewModel,
    languageDropdownExpanded: MutableState<Boolean>,
    state: State<CardDetailContract.State>,
) {
    // Shows an empty string when the state holds no card or the card has no language.
    OutlinedTextField(
        value = state.value.card?.language?.name?.prettify() ?: "",
        onValueChange = IgnoreStringHandler,
        modifier = Modifier.menuAnchor(),
        readOnly = true,
        label = { LanguageFieldLabel() },
        trailingIcon = { LanguageDropdownTrailingIcon(languageDropdownExpanded) },
    )
    // remember keyed on the flag keeps one dismiss handler across recompositions, building a new
    // one only if another MutableState is passed.
    ExposedDropdownMenu(
        expanded = languageDropdownExpanded.value,
        onDismissRequest = remember(languageDropdownExpanded) { CloseLanguageDropdown(languageDropdownExpanded) },
        content = { LanguageMenuItems(vm, languageDropdownExpanded) },
    )
}

@Composable
fun LanguageFieldLabel() {
    Text(Res.string.language)
}
