/*
 * Turns the study screen's back event into a back-navigation request on the shared router view
 * model, so the study view model never touches routing itself.
 */
package se.misavex.feature.study

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

internal class StudyEventHandler(
    private val router: RouterViewModel,
) : EventHandler<StudyContract.Inputs, StudyContract.Events, StudyContract.State> {

    override suspend fun EventHandlerScope<StudyContract.Inputs, StudyContract.Events, StudyContract.State>.handleEvent(
        event: StudyContract.Events,
    ) {
        when (event) {
            // The router is reached with a non-suspending send, so the study handler hands off the
            // request and does not wait for the router to process it.
            StudyContract.Events.GoBack -> router.trySend(RouterContract.Inputs.GoBack())
        }
    }
}
