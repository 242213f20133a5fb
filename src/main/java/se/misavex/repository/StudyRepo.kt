/*
 * Keeps the study session's StudyModel in memory and mirrors changes to a KStore. invoke must run
 * first to attach the store and load its saved model. Until then the getters read a default
 * StudyModel, and update changes memory only. All reads come from the in-memory copy.
 */
package se.misavex.repository

import io.github.quavono.kstore.KStore
import se.misavex.model.Card
import se.misavex.model.StudyModel
import se.misavex.value.Language
import se.misavex.value.StudyMode

object StudyRepo {
    private var store: KStore<StudyModel>? = null
    private var model = StudyModel()

    suspend operator fun invoke(store: KStore<StudyModel>): StudyRepo {
        this.store = store
        this.model = store.get() ?: StudyModel()

        return this
    }

    val deckIds: Set<String>
        get() = model.deckIds
    val languages: Set<Language>
        get() = model.languages
    val cards: List<Card>
        get() = model.cards
    val cardAmount: Int
        get() = model.cardAmount
    val randomColumns: Boolean
        get() = model.randomColumns
    val smartMode: Boolean
        get() = model.smartMode
    val wordColumn: Boolean
        get() = model.wordColumn
    val transliterationColumn: Boolean
        get() = model.transliterationColumn
    val translationColumn: Boolean
        get() = model.translationColumn
    val studyMode: StudyMode
        get() = model.studyMode
    val bookmarkedCards: List<Card>
        get() = model.bookmarkedCards
    val questionIndex: Int
        get() = model.questionIndex
    val correctAnswers: Int
        get() = model.correctAnswers
    val incorrectAnswers: Int
        get() = model.incorrectAnswers

    /**
     * Applies block once to the in-memory model and once to the stored value, using a default
     * StudyModel when the store holds none. block must give the same result for the same input, or
     * the two copies drift apart.
     */
    suspend fun update(block: (StudyModel) -> StudyModel) {
        model = block(model)
        store?.update {
            block(it ?: StudyModel())
        }
    }

    // Clears the session progress in memory and in the store, keeping the study settings
    suspend fun reset() {
        update {
            it.copy(
                bookmarkedCards = emptyList(),
                questionIndex = 0,
                correctAnswers = 0,
                incorrectAnswers = 0
            )
        }
    }
}
