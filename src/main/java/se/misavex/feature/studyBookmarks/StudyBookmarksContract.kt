/*
 * Describes the bookmarks screen, whose state is a list of cards and whose one input asks to edit
 * a card by id, answered by a navigation event carrying a route string.
 */
package se.misavex.feature.studyBookmarks

import se.misavex.model.Card
import se.misavex.repository.StudyRepo

object StudyBookmarksContract {
    /**
     * The default is read from StudyRepo.bookmarkedCards each time State is built without an
     * explicit list.
     */
    data class State(val cards: List<Card> = StudyRepo.bookmarkedCards)

    sealed interface Inputs {
        data class EditCard(val id: String) : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val route: String) : Events
    }
}
