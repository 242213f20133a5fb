/*
 * Maps a bookmark edit request to a navigation event. It builds the route to the card detail
 * screen with the card's id attached, then leaves the actual routing to
 * StudyBookmarksEventHandler.
 */
package se.misavex.feature.studyBookmarks

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.queryParameter
import se.misavex.router.AppScreen

internal class StudyBookmarksInputHandler :
    InputHandler<StudyBookmarksContract.Inputs, StudyBookmarksContract.Events, StudyBookmarksContract.State> {

    /**
     * For EditCard with id "42", the route is built from AppScreen.CardDetail's directions with an
     * "id" query parameter of 42, and the resulting string is posted inside NavigateTo. State is
     * never changed here.
     */
    override suspend fun InputHandlerScope<StudyBookmarksContract.Inputs, StudyBookmarksContract.Events, StudyBookmarksContract.State>.handleInput(
        input: StudyBookmarksContract.Inputs,
    ) = when (input) {
        is StudyBookmarksContract.Inputs.EditCard ->
            postEvent(StudyBookmarksContract.Events.NavigateTo(AppScreen.CardDetail.directions()
                .queryParameter("id", input.id)
                .build()))
    }
}
