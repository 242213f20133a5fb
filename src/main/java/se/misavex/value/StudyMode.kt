package se.misavex.value

/**
 * Enumerates the two study modes: self-evaluation and multiple choice.
 */
enum class StudyMode {
    SELF_EVALUATION,
    MULTIPLE_CHOICE
}
