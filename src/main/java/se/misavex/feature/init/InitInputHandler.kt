/*
 * Handles CheckVersion by reading the app version from the current state and asking
 * isLatestVersion whether it matches the published one. It posts an UpdateAvailable event only
 * when the versions differ, and it never changes the state.
 */
package se.misavex.feature.init

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope

class InitInputHandler : InputHandler<InitContract.Inputs, InitContract.Events, InitContract.State> {
    override suspend fun InputHandlerScope<InitContract.Inputs, InitContract.Events, InitContract.State>.handleInput(
        input: InitContract.Inputs
    ) {
        when (input) {
            is InitContract.Inputs.CheckVersion -> {
                val appVersion = getCurrentState().appVersion
                // isLatestVersion suspends on a network query. If the query throws, no event is
                // posted and the failure propagates out of the handler.
                if (!isLatestVersion(appVersion)) {
                    // InitEventHandler receives this event and hands the notification to the
                    // caller's callback.
                    postEvent(
                        InitContract.Events.ShowNotification(
                            InitContract.Notifications.UpdateAvailable
                        )
                    )
                }
            }
        }
    }
}
