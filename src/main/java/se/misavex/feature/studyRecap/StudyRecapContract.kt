/*
 * Holds the study recap's contract: Inputs and Events declare no members, and State takes its
 * answer totals and per-level card counts from StudyRepo.
 */
package se.misavex.feature.studyRecap

import se.misavex.repository.StudyRepo

object StudyRecapContract {
    interface Inputs
    interface Events

    /**
     * Each default is read when a State is created, so later StudyRepo changes don't reach an
     * existing State; a card whose level is outside 1 to 5 counts only toward totalAnswers.
     */
    data class State(
        val correctAnswers: Int = StudyRepo.correctAnswers,
        val incorrectAnswers: Int = StudyRepo.incorrectAnswers,
        val totalAnswers: Int = StudyRepo.cards.size,

        val level1: Int = StudyRepo.cards.count { it.level == 1 },
        val level2: Int = StudyRepo.cards.count { it.level == 2 },
        val level3: Int = StudyRepo.cards.count { it.level == 3 },
        val level4: Int = StudyRepo.cards.count { it.level == 4 },
        val level5: Int = StudyRepo.cards.count { it.level == 5 },
    )
}
