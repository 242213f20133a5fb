/*
 * Writes whatever expanded value it receives into the shared languageDropdownExpanded flag, for
 * opening and closing alike.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState

class LanguageDropdownExpandedHandler(private val languageDropdownExpanded: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        languageDropdownExpanded.value = expanded
    }
}
