/*
 * Turns card-list events into side effects outside the view model: navigation requests go to the
 * router, and notifications go to a callback supplied by the caller.
 */
package se.misavex.feature.cardList

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.feature.cardList.CardListContract.Events
import se.misavex.feature.cardList.CardListContract.Inputs
import se.misavex.router.RouterViewModel

class CardListEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (CardListContract.Notifications) -> Unit,
): EventHandler<Inputs, Events, CardListContract.State> {

    override suspend fun EventHandlerScope<Inputs, Events, CardListContract.State>.handleEvent(event: Events) {

        // The when covers both Events subtypes, so a new event type must get a branch here.
        // NavigateTo passes its destination unchanged to the router's GoToDestination.
        when (event) {
            is Events.NavigateTo -> router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            is Events.ShowNotification -> onNotification(event.notification)
        }
    }
}
