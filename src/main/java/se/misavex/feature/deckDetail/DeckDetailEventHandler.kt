/*
 * Turns deck-detail events into side effects: navigation events become inputs sent to the shared
 * router view model, and notification events go to the injected callback.
 */
package se.misavex.feature.deckDetail

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.feature.deckDetail.DeckDetailContract.Events
import se.misavex.feature.deckDetail.DeckDetailContract.Inputs
import se.misavex.feature.deckDetail.DeckDetailContract.State
import se.misavex.router.RouterViewModel

class DeckDetailEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (DeckDetailContract.Notifications) -> Unit
) : EventHandler<Inputs, Events, State> {

    override suspend fun EventHandlerScope<Inputs, Events, State>.handleEvent(event: Events) {
        when (event) {

            Events.GoBack -> {
                router.trySend(RouterContract.Inputs.GoBack())
            }

            is Events.NavigateTo -> {
                // The destination is passed to the router unchanged, so the router alone decides
                // how it resolves.
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }

            is Events.ShowNotification -> {
                // The callback is a plain function, so it runs before handleEvent returns.
                onNotification(event.notification)
            }


        }
    }
}
