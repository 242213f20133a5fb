/*
 * Defines the settings screen's state, the inputs the input handler reacts to and the one event
 * the event handler turns into navigation; the State defaults read the stored dark mode value.
 */
package se.misavex.feature.settings

import se.misavex.repository.Settings

object SettingsContract {
    data class State(
        val darkMode: Boolean? = Settings.getBoolean(Settings.Key.DARK_MODE),
        // With no stored dark mode preference, the system theme is followed
        val systemDefault: Boolean = Settings.getBoolean(Settings.Key.DARK_MODE) == null
    )

    sealed interface Inputs {
        data object GoBack : Inputs
        /**
         * darkMode is applied only when value is false, and then becomes the stored preference.
         */
        data class SetSystemDefault(val value: Boolean, val darkMode: Boolean) : Inputs
        data class SetDarkMode(val value: Boolean) : Inputs
    }

    sealed interface Events {
        data object NavigateBack : Events
    }
}
