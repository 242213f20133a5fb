/*
 * Runs each session input against two stores: the screen's State and the shared StudyRepo, which
 * keeps the index, scores and bookmarks. Initialize must come first, since it fills the
 * questionColumns and answers that the defaults leave empty. NextQuestion moves both indices on
 * and rebuilds the choices; Answer scores the card in StudyRepo and reports it through GraphQL.
 */
package se.misavex.feature.session

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import se.misavex.model.CardProperty
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AnswerMutation

class SessionInputHandler : InputHandler<SessionContract.Inputs, SessionContract.Events, SessionContract.State> {
    /**
     * Read once when the handler is built, in the fixed order word, transliteration, translation;
     * later flag changes are not seen, and with all three off the list is empty.
     */
    private val enabledColumns = listOfNotNull(
        if (StudyRepo.wordColumn) CardProperty.WORD else null,
        if (StudyRepo.transliterationColumn) CardProperty.TRANSLITERATION else null,
        if (StudyRepo.translationColumn) CardProperty.TRANSLATION else null
    )

    override suspend fun InputHandlerScope<SessionContract.Inputs, SessionContract.Events, SessionContract.State>.handleInput(
        input: SessionContract.Inputs,
    ) {
        when (input) {
            is SessionContract.Inputs.Answer -> {
                answer(input.id)
            }
            is SessionContract.Inputs.GenerateAnswers -> {
                generateAnswers()
            }
            is SessionContract.Inputs.GoBack -> {
                postEvent(SessionContract.Events.NavigateBack)
            }
            is SessionContract.Inputs.Initialize -> {
                updateState {
                    it.copy(
                        questionColumns = getQuestionColumns(it.randomColumns),
                    )
                }
                generateAnswers()
            }
            is SessionContract.Inputs.NextQuestion -> {
                val state = getCurrentState()

                // On the last card the session goes back to the Study screen that opened it, which
                // takes the finished session off the back stack; the state's index stays on that
                // card while StudyRepo's moves to the end, so the finished session is not resumable.
                if (state.questionIndex == state.cards.size - 1) {
                    postEvent(SessionContract.Events.NavigateBack)
                }

                // With 10 cards at index 9 the state stays at 9 (minOf(10, 9)) while StudyRepo
                // moves to 10; columns use randomColumns from the state read before this update.
                updateState {
                    it.copy(
                        questionIndex = minOf(it.questionIndex + 1, it.cards.size - 1),
                        questionColumns = getQuestionColumns(state.randomColumns),
                        showAnswer = false,
                    )
                }

                StudyRepo.update { it.copy(
                    questionIndex = it.questionIndex + 1,
                    ) }


                generateAnswers()
            }
            is SessionContract.Inputs.ToggleBookmark -> {
                // Membership is checked in StudyRepo, not State, so the repository holds the real
                // bookmark list.
                if (StudyRepo.bookmarkedCards.contains(input.card)) {
                    StudyRepo.update {
                        it.copy(
                            bookmarkedCards = it.bookmarkedCards.minus(input.card),
                        )
                    }
                } else {
                    StudyRepo.update {
                        it.copy(
                            bookmarkedCards = it.bookmarkedCards.plus(input.card),
                        )
                    }
                }
                // Copies the repository's list after the write so the screen matches StudyRepo.
                updateState {
                    it.copy(
                        bookmarkedCards = StudyRepo.bookmarkedCards.toList()
                    )
                }
            }
            is SessionContract.Inputs.ShowAnswer -> {
                updateState {
                    it.copy(
                        showAnswer = true,
                    )
                }
            }
        }
    }

    /**
     * Needs questionIndex inside cards, as the card is read by direct index; the score and
     * revealed answer are set before the mutation runs.
     */
    private suspend fun InputHandlerScope<SessionContract.Inputs, SessionContract.Events, SessionContract.State>.answer(card: String) {
        val state = getCurrentState()
        val currentCardId = state.cards[state.questionIndex].id
        if (currentCardId == card) {
            StudyRepo.update { it.copy(correctAnswers = it.correctAnswers + 1) }
        } else {
            StudyRepo.update { it.copy(incorrectAnswers = it.incorrectAnswers + 1) }
        }
        updateState {
            it.copy(
                showAnswer = true
            )
        }

        // Sends the current card's id with a match flag, e.g. choosing "b" on card "a" sends ("a",
        // false).
        GraphQL.execute(AnswerMutation(currentCardId, currentCardId == card))
    }

    /**
     * With fewer than three cards take returns them all; an index outside the deck gives null,
     * which filterNotNull drops.
     */
    private suspend fun InputHandlerScope<SessionContract.Inputs, SessionContract.Events, SessionContract.State>.generateAnswers() {
        val state = getCurrentState()
        // The current card plus three random cards from the deck as choices
        val answers = listOf(state.cards.getOrNull(state.questionIndex)) + state.cards.shuffled().take(3)
        updateState {
            it.copy(
                answers = answers.filterNotNull().shuffled(),
            )
        }
    }

    internal fun getQuestionColumns(randomColumns: Boolean): List<CardProperty> {
        // With word and translation enabled, random mode gives one of them, e.g. [TRANSLATION];
        // otherwise [WORD, TRANSLATION].
        return if (randomColumns) enabledColumns.shuffled().take(1) else enabledColumns
    }
}
