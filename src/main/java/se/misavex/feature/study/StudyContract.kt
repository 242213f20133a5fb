/*
 * Defines the study screen's state, which holds the selected tab, the inputs it accepts and the
 * single back-navigation event it can emit.
 */
package se.misavex.feature.study

object StudyContract {
    data class State(val tab: StudyTab)

    sealed interface Inputs {
        data object GoBack : Inputs
        data class SetTab(val tab: StudyTab) : Inputs
    }

    sealed interface Events {
        data object GoBack : Events
    }
}
