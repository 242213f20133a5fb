/*
 * Forwards the study menu's navigation events to the router view model, turning NavigateTo into a
 * GoToDestination input for its route and GoBack into a router GoBack input.
 */
package se.misavex.feature.studyMenu

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

class StudyMenuEventHandler(
    private val router: RouterViewModel
): EventHandler<StudyMenuContract.Inputs, StudyMenuContract.Events, StudyMenuContract.State>
{
    override suspend fun EventHandlerScope<
            StudyMenuContract.Inputs,
            StudyMenuContract.Events,
            StudyMenuContract.State
            >.handleEvent(
        event: StudyMenuContract.Events
    ) {
        when(event) {
            is StudyMenuContract.Events.NavigateTo -> {
                // trySend hands the input to the router without suspending this handler.
                router.trySend(RouterContract.Inputs.GoToDestination(
                    destination = event.route
                ))
            }
            StudyMenuContract.Events.GoBack -> {
                router.trySend(RouterContract.Inputs.GoBack())
            }
        }
    }

}
