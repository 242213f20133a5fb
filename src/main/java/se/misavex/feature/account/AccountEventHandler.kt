/*
 * Turns account events into side effects: navigation events are forwarded as router inputs to the
 * shared router view model, while notification events go to a callback supplied at construction.
 */
package se.misavex.feature.account

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

class AccountEventHandler(
    private val routerViewModel: RouterViewModel,
    private val onNotification: (AccountContract.Notifications) -> Unit
) : EventHandler<AccountContract.Inputs, AccountContract.Events, AccountContract.State> {
    override suspend fun EventHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.handleEvent(
        event: AccountContract.Events
    ) {
        when (event) {
            is AccountContract.Events.NavigateTo -> {
                // The destination string is passed to the router unchanged.
                routerViewModel.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }

            is AccountContract.Events.GoBack -> {
                routerViewModel.trySend(RouterContract.Inputs.GoBack())
            }

            is AccountContract.Events.ShowNotification -> {
                // How a notification is shown is left entirely to the callback.
                onNotification(event.notification)
            }
        }
    }
}
