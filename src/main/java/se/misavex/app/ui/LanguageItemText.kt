/*
 * Shows one language option as its enum name passed through prettify.
 */
package se.misavex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import se.misavex.app.util.prettify
import se.misavex.value.Language

@Composable
fun LanguageItemText(option: Language) {
    Text(option.name.prettify())
}
