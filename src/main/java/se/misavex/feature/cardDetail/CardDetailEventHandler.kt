/*
 * Routes card-detail events to effects outside the view model: navigation requests go to the
 * shared router and notifications go to the caller's callback.
 */
package se.misavex.feature.cardDetail

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract

import se.misavex.router.RouterViewModel

class CardDetailEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (CardDetailContract.Notifications) -> Unit
) : EventHandler<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State> {
    override suspend fun EventHandlerScope<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>.handleEvent(
        event: CardDetailContract.Events
    ) {
        // Both router calls use trySend and ignore its result, so handling an event does not wait
        // on the router.
        when(event) {
            is CardDetailContract.Events.NavigateTo -> router.trySend(RouterContract.Inputs.GoToDestination(event.destination))

            is CardDetailContract.Events.ShowNotification -> {
                // The handler only passes the notification on; the callback decides how it is
                // shown.
                onNotification(event.notification)
            }

            CardDetailContract.Events.NavigateBack -> {
                router.trySend(RouterContract.Inputs.GoBack())
            }
        }
    }
}
