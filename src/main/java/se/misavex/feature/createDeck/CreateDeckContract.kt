/*
 * Defines the create-deck screen's state, the inputs the screen sends in, the events posted back
 * out and the notifications it can show to the user.
 */
package se.misavex.feature.createDeck

object CreateDeckContract {
    /**
     * isError is only recomputed when a SetTitle input arrives; CreateDeck checks the title itself.
     */
    data class State(
        val title: String = "",
        val isError: Boolean = false
    )

    sealed interface Inputs {
        data class SetTitle(val title: String) : Inputs
        data object CreateDeck : Inputs
        data object GoBack : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val destination: String) : Events
        data class ReplaceTop(val destination: String) : Events
        data object GoBack : Events
        data class ShowNotification(val notification: Notifications) : Events
    }

    /**
     * Notifications are plain values, so the onNotification callback given to the view model
     * decides how each one is shown.
     */
    sealed interface Notifications {
        data object MustNotBeBlank : Notifications
        data object ErrorCreatingDeck : Notifications
    }
}
