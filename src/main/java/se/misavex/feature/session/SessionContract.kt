/*
 * Declares the session screen's state, the inputs it accepts and the navigation events it emits;
 * SessionInputHandler turns inputs into state changes and events, and SessionEventHandler routes
 * the events.
 */
package se.misavex.feature.session

import se.misavex.model.Card
import se.misavex.model.CardProperty
import se.misavex.repository.StudyRepo
import se.misavex.value.StudyMode

object SessionContract {
	/**
	 * Each StudyRepo default is read whenever State() is built, so it takes the repository's
	 * current deck, flags and position; answers and questionColumns stay empty until Initialize.
	 */
	data class State(
		val cards: List<Card> = StudyRepo.cards,
		val randomColumns: Boolean = StudyRepo.randomColumns,
		val smartMode: Boolean = StudyRepo.smartMode,
		val studyMode: StudyMode = StudyRepo.studyMode,
		val questionIndex: Int = StudyRepo.questionIndex,
		val answers: List<Card> = emptyList(),
		val questionColumns: List<CardProperty> = emptyList(),
		val showAnswer: Boolean = false,
		val bookmarkedCards: List<Card> = StudyRepo.bookmarkedCards,
	)

	sealed interface Inputs {
		data object Initialize : Inputs
		data object GoBack : Inputs
		data object ShowAnswer : Inputs
		data object NextQuestion : Inputs
		data object GenerateAnswers : Inputs
		/**
		 * The id is compared with the current card's id; an empty id counts as a wrong answer.
		 */
		data class Answer(val id: String) : Inputs
		data class ToggleBookmark(val card: Card) : Inputs
	}

	sealed interface Events {
		data object NavigateBack : Events
		data class NavigateTo(
			val route: String,
		) : Events
	}
}
