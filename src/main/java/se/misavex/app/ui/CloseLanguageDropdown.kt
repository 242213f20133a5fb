/*
 * Sets the shared languageDropdownExpanded flag to false when invoked; LanguageDropdownField uses
 * it as the menu's dismiss callback.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState

class CloseLanguageDropdown(private val languageDropdownExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        languageDropdownExpanded.value = false
    }
}
