/*
 * Defines the study menu's screen state, the inputs that change it, and the navigation events it
 * emits. Defaults are read from StudyRepo whenever a State is built without those arguments, so a
 * new menu shows the repository's current settings. The input handler writes these settings back
 * to StudyRepo when a session starts.
 */
package se.misavex.feature.studyMenu

import se.misavex.repository.StudyRepo
import se.misavex.value.StudyMode

object StudyMenuContract {
    /**
     * sessionPaused is true while the repository's question index is below its card count, e.g.
     * index 3 with 10 cards.
     */
    data class State(
        val loading: Boolean = false,
        val loadedCards: Int = 0,
        val cardAmount: Int = StudyRepo.cardAmount,
        val wordColumn: Boolean = StudyRepo.wordColumn,
        val transliterationColumn: Boolean= StudyRepo.transliterationColumn,
        val translationColumn: Boolean = StudyRepo.translationColumn,
        val randomColumns: Boolean= StudyRepo.randomColumns,
        val smartMode: Boolean = StudyRepo.smartMode,
        val studyMode: StudyMode = StudyRepo.studyMode,
        val sessionPaused: Boolean = StudyRepo.questionIndex < StudyRepo.cards.size
    )

    sealed interface Inputs {
        data class SetLoading(val value: Boolean): Inputs
        data class SetCardAmount(val amount: Int): Inputs
        data class SetWordColumn(val value: Boolean): Inputs
        data class SetTransliterationColumn(val value: Boolean): Inputs
        data class SetTranslationColumn(val value: Boolean): Inputs
        data class SetRandomColumns(val value: Boolean): Inputs
        data class SetSmartMode(val value: Boolean): Inputs
        data class SetStudyMode(val value: StudyMode): Inputs
        data object ResumeSession: Inputs
        data class SetLoadedCards(val value: Int): Inputs
        data object FetchCards: Inputs
        data object StartSession: Inputs
        data object GoBack: Inputs
    }

    sealed interface Events {
        data object GoBack: Events
        data class NavigateTo(val route: String): Events
    }
}
