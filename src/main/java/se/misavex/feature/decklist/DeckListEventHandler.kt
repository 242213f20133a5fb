/*
 * Forwards the deck list screen's navigation events to the shared router view model, turning each
 * NavigateTo destination into a router GoToDestination input.
 */
package se.misavex.feature.decklist

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

class DeckListEventHandler(
    private val router: RouterViewModel
) : EventHandler<DeckListContract.Inputs, DeckListContract.Events, DeckListContract.State> {
    override suspend fun EventHandlerScope<DeckListContract.Inputs, DeckListContract.Events, DeckListContract.State>.handleEvent(
        event: DeckListContract.Events
    ) {

        // Because Events is sealed, a new event type needs its own branch here before this
        // compiles.
        when(event) {

            is DeckListContract.Events.NavigateTo -> {
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }
        }
    }
}
