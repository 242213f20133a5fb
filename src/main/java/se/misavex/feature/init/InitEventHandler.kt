/*
 * Passes the notification from each ShowNotification event to a callback the caller supplies, so
 * the caller decides how the notice appears.
 */
package se.misavex.feature.init

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope

class InitEventHandler(
    private val onNotification: (InitContract.Notifications) -> Unit
) : EventHandler<InitContract.Inputs, InitContract.Events, InitContract.State> {
    override suspend fun EventHandlerScope<InitContract.Inputs, InitContract.Events, InitContract.State>.handleEvent(
        event: InitContract.Events
    ) {
        // Adding an Events subtype needs a new branch here, since a when on a sealed type must be
        // exhaustive.
        when (event) {
            is InitContract.Events.ShowNotification -> {
                onNotification(
                    event.notification
                )
            }
        }
    }
}
