/*
 * Turns the settings screen's NavigateBack event into a GoBack input sent to the app's router view
 * model, which handles the actual back navigation.
 */
package se.misavex.feature.settings

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

class SettingsEventHandler(
    private val routerViewModel: RouterViewModel
) : EventHandler<SettingsContract.Inputs, SettingsContract.Events, SettingsContract.State> {
    override suspend fun EventHandlerScope<SettingsContract.Inputs, SettingsContract.Events, SettingsContract.State>.handleEvent(
        event: SettingsContract.Events
    ) {
        // The when must cover every Events subtype, so adding an event to the sealed interface
        // requires a new branch here.
        when (event) {
            SettingsContract.Events.NavigateBack -> routerViewModel.trySend(RouterContract.Inputs.GoBack())
        }
    }
}
