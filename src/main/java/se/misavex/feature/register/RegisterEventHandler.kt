/*
 * Routes registration events to their consumers. Navigation becomes a router destination input,
 * and notifications go to the onNotification callback given by whoever builds the handler, which
 * decides how to show them.
 */
package se.misavex.feature.register

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

internal class RegisterEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (RegisterContract.Notifications) -> Unit,
) : EventHandler<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State> {

    override suspend fun EventHandlerScope<
            RegisterContract.Inputs,
            RegisterContract.Events,
            RegisterContract.State>
            .handleEvent(
            event: RegisterContract.Events
        ) {
            // This when covers every Events subtype of the sealed interface, so adding an event
            // requires a new branch here.
            when (event) {
                is RegisterContract.Events.NavigateTo ->
                    router.trySend(RouterContract.Inputs.GoToDestination(destination = event.destination))

                is RegisterContract.Events.ShowNotification ->
                    onNotification(event.notification)
            }
        }
}
