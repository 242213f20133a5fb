/*
 * Shows the standard dropdown arrow, drawn from the expanded flag; reading value here recomposes
 * it whenever the flag flips.
 */
package se.misavex.app.ui

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun LanguageDropdownTrailingIcon(languageDropdownExpanded: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(languageDropdownExpanded.value)
}
