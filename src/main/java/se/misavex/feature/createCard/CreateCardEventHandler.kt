/*
 * Carries out create-card events. The three navigation events become router inputs sent with
 * trySend, and ShowNotification is handed to the callback given at construction.
 */
package se.misavex.feature.createCard

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

class CreateCardEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (CreateCardContract.Notifications) -> Unit,
): EventHandler<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State> {

    override suspend fun EventHandlerScope<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State>.handleEvent(
        event: CreateCardContract.Events
    ) {

        // GoBack is a data object, so it is matched by equality instead of with is. The other
        // cases are classes that carry a destination or a notification, and each one maps to
        // exactly one router input or callback call.
        when (event) {
            CreateCardContract.Events.GoBack -> router.trySend(RouterContract.Inputs.GoBack())
            is CreateCardContract.Events.NavigateTo -> router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            is CreateCardContract.Events.ShowNotification -> onNotification(event.notification)
            is CreateCardContract.Events.ReplaceTop -> router.trySend(RouterContract.Inputs.ReplaceTopDestination(event.destination))
        }
    }
}
