package se.misavex.feature.profile

import se.misavex.repository.Settings

object ProfileContract {

    /**
     * The user name is the one saved at login; the counts stay 0 until Initialize has loaded them.
     */
    data class State(
        val username: String = Settings.getString(Settings.Key.USERNAME) ?: "",
        val deckCount: Int = 0,
        val cardCount: Int = 0,
    )

    sealed interface Inputs {
        data object Initialize : Inputs
        data object GoToAccount : Inputs
        data object GoToSettings : Inputs
        data object GoBack : Inputs
        data object GoToStatistics : Inputs
        data object GoToCalendar : Inputs
    }

    sealed interface Events {
        data object NavigateBack : Events
        data class NavigateTo(val destination: String) : Events
    }
}
