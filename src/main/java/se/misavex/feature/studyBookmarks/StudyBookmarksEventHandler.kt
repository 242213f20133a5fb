/*
 * Delivers bookmark navigation events to the shared router, sending each built route string to it
 * as a destination.
 */
package se.misavex.feature.studyBookmarks

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

internal class StudyBookmarksEventHandler(
    private val router: RouterViewModel,
) : EventHandler<StudyBookmarksContract.Inputs, StudyBookmarksContract.Events, StudyBookmarksContract.State> {

    override suspend fun EventHandlerScope<StudyBookmarksContract.Inputs, StudyBookmarksContract.Events, StudyBookmarksContract.State>.handleEvent(
        event: StudyBookmarksContract.Events,
    ) {
        // NavigateTo is the only event subtype, so this when has a single branch. The route is
        // passed as-is to GoToDestination, so any query parameters set when it was built reach the
        // router too.
        when (event) {
            is StudyBookmarksContract.Events.NavigateTo -> router.trySend(RouterContract.Inputs.GoToDestination(event.route))
        }
    }
}
