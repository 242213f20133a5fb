/*
 * Turns login events into effects outside the login state. Navigation requests become inputs sent
 * to the shared router view model. Notifications go to the callback that the caller supplies.
 */
package se.misavex.feature.login

import com.zennelin.ballast.BallastViewModel
import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract

import se.misavex.router.AppScreen

class LoginEventHandler(
    private val router: BallastViewModel<RouterContract.Inputs<AppScreen>, RouterContract.Events<AppScreen>, RouterContract.State<AppScreen>>,
    private val onNotification: (LoginContract.Notifications) -> Unit,
) :
    EventHandler<LoginContract.Inputs, LoginContract.Events, LoginContract.State> {
    override suspend fun EventHandlerScope<LoginContract.Inputs, LoginContract.Events, LoginContract.State>.handleEvent(
        event: LoginContract.Events
    ) {
        when (event) {
            is LoginContract.Events.NavigateTo ->
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            // NavigateBack is a single object, so it is matched by equality rather than with is;
            // the router decides which destination counts as the previous one.
            LoginContract.Events.NavigateBack ->
                router.trySend(RouterContract.Inputs.GoBack())
            is LoginContract.Events.ShowNotification -> onNotification(event.notification)
        }
    }
}
