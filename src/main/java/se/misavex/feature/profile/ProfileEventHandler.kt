/*
 * Turns profile screen events into router inputs, so the shared router view model performs the
 * actual screen change. No state is read or changed here.
 */
package se.misavex.feature.profile

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

internal class ProfileEventHandler(
    private val router: RouterViewModel,
) : EventHandler<ProfileContract.Inputs, ProfileContract.Events, ProfileContract.State> {

    override suspend fun EventHandlerScope<
            ProfileContract.Inputs,
            ProfileContract.Events,
            ProfileContract.State>
            .handleEvent(
            event: ProfileContract.Events
        ) {
            when (event) {
                // GoBack(1) asks the router to step back by exactly one destination.
                ProfileContract.Events.NavigateBack -> router.trySend(RouterContract.Inputs.GoBack(1))
                is ProfileContract.Events.NavigateTo ->
                    router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }
        }
}
