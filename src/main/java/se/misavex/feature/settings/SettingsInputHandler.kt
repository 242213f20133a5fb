/*
 * Applies settings inputs by updating the screen state and keeping the stored dark mode preference
 * in step with it, and passes GoBack on as a NavigateBack event for the event handler.
 */
package se.misavex.feature.settings

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import se.misavex.repository.Settings

class SettingsInputHandler : InputHandler<SettingsContract.Inputs, SettingsContract.Events, SettingsContract.State> {
    override suspend fun InputHandlerScope<SettingsContract.Inputs, SettingsContract.Events, SettingsContract.State>.handleInput(
        input: SettingsContract.Inputs
    ) {
        when (input) {
            SettingsContract.Inputs.GoBack -> {
                postEvent(SettingsContract.Events.NavigateBack)
            }
            is SettingsContract.Inputs.SetSystemDefault -> {
                updateState { it.copy(systemDefault = input.value) }

                // Following the system theme is stored as an absent key, matching how State
                // derives systemDefault as true when the stored value is null.
                if (input.value) {
                    Settings.remove(Settings.Key.DARK_MODE)
                } else {
                    // When leaving the system default, the chosen darkMode is written to both
                    // state and storage, so a State built later reads systemDefault as false.
                    updateState { it.copy(darkMode = input.darkMode) }
                    Settings.putBoolean(Settings.Key.DARK_MODE, input.darkMode)
                }
            }
            is SettingsContract.Inputs.SetDarkMode -> {
                updateState { it.copy(darkMode = input.value) }
                Settings.putBoolean(Settings.Key.DARK_MODE, input.value)
            }
        }
    }
}
