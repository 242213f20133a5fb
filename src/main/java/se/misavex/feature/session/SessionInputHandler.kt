package se.misavex.feature.session

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import se.misavex.repository.StudyRepo
import se.misavex.value.StudyMode

class SessionInputHandler : InputHandler<
	SessionContract.Inputs,
	SessionContract.Events,
	SessionContract.State,
	>
{
	override suspend fun InputHandlerScope<
		SessionContract.Inputs,
		SessionContract.Events,
		SessionContract.State,
		>.handleInput(input: SessionContract.Inputs)
	{
		when (input) {
			SessionContract.Inputs.Initialize -> {
				// A new session is only set up when no question has been reached yet
				if (StudyRepo.questionIndex == 0) {
					StudyRepo.shuffleCards()
					StudyRepo.questionIndex = 0
					// Throws on an empty deck, so Initialize needs at least one card.
					StudyRepo.questionCard = StudyRepo.cards[0]
					// Random columns apply only in Contextual mode.
					StudyRepo.questionColumns = selectColumns(
						StudyRepo.questionCard!!,
						StudyRepo.randomColumns && StudyRepo.studyMode == StudyMode.Contextual,
						StudyRepo.smartMode
					)
					StudyRepo.clearAnswers()
				}

				// Runs even when setup was skipped, so returning mid-session resumes at the stored
				// question.
				updateState {
					it.copy(
						cards = StudyRepo.cards,
						randomColumns = StudyRepo.randomColumns,
						smartMode = StudyRepo.smartMode,
						studyMode = StudyRepo.studyMode,
						questionIndex = StudyRepo.questionIndex,
						answers = StudyRepo.answers,
						questionColumns = StudyRepo.questionColumns,
						bookmarkedCards = StudyRepo.bookmarkedCards
					)
				}
			}

			SessionContract.Inputs.GoBack -> {
				postEvent(SessionContract.Events.NavigateBack)
			}

			SessionContract.Inputs.ShowAnswer -> {
				when (StudyRepo.studyMode) {
					StudyMode.Contextual -> {
						// The answer is never shown on the last card: with 5 cards only indices 0
						// to 3 qualify.
						if (state.questionIndex < state.cards.size - 1) {
							updateState { it.copy(showAnswer = true) }
						}
					}

					StudyMode.Pairwise -> {
						updateState { it.copy(showAnswer = true) }
					}
				}
			}

			SessionContract.Inputs.NextQuestion -> {
				when (StudyRepo.studyMode) {
					StudyMode.Contextual -> {
						// On the last card nothing advances, but showAnswer is still reset to
						// false.
						if (state.questionIndex < state.cards.size - 1) {
							StudyRepo.nextQuestion()
						}

						updateState {
							it.copy(
								questionIndex = StudyRepo.questionIndex,
								answers = StudyRepo.answers,
								questionColumns = StudyRepo.questionColumns,
								showAnswer = false,
							)
						}
					}

					StudyMode.Pairwise -> {
						// Pairwise advances without a bound check, and answers are not copied into
						// the state.
						StudyRepo.nextQuestion()

						updateState {
							it.copy(
								questionIndex = StudyRepo.questionIndex,
								questionColumns = StudyRepo.questionColumns,
								showAnswer = false,
							)
						}
					}
				}
			}

			SessionContract.Inputs.GenerateAnswers -> {
				StudyRepo.generateAnswers()

				updateState {
					it.copy(
						answers = StudyRepo.answers
					)
				}
			}

			is SessionContract.Inputs.Answer -> {
				// The chosen answer's id is bookmarked before the answer is revealed.
				StudyRepo.addBookmark(input.id)

				updateState {
					it.copy(
						bookmarkedCards = StudyRepo.bookmarkedCards,
						showAnswer = true,
					)
				}
			}

			is SessionContract.Inputs.ToggleBookmark -> {
				StudyRepo.toggleBookmark(input.card)

				updateState {
					it.copy(
						bookmarkedCards = StudyRepo.bookmarkedCards,
					)
				}
			}
		}
	}
}
