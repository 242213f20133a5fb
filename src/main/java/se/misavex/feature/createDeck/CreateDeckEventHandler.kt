/*
 * Turns events posted by the create-deck input handler into effects outside the view model.
 * Navigation events become router inputs, and notifications go to a callback supplied by whoever
 * builds the view model. The handler keeps no state of its own.
 */
package se.misavex.feature.createDeck

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

class CreateDeckEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (CreateDeckContract.Notifications) -> Unit
) : EventHandler<
        CreateDeckContract.Inputs,
        CreateDeckContract.Events,
        CreateDeckContract.State> {
    override suspend fun EventHandlerScope<CreateDeckContract.Inputs,
                CreateDeckContract.Events,
                CreateDeckContract.State>.handleEvent(
        event: CreateDeckContract.Events
    ) {
        when (event) {
            is CreateDeckContract.Events.NavigateTo -> {
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }
            CreateDeckContract.Events.GoBack -> {
                router.trySend(RouterContract.Inputs.GoBack())
            }
            is CreateDeckContract.Events.ShowNotification -> {
                // The notification is handed on unchanged; the caller's callback decides how it is
                // presented.
                onNotification(event.notification)
            }
            is CreateDeckContract.Events.ReplaceTop -> {
                // The destination is a route string built by the input handler, such as DeckDetail
                // with an id query parameter.
                router.trySend(RouterContract.Inputs.ReplaceTopDestination(event.destination))
            }
        }
    }
}
