/*
 * Declares the registration screen's contract. Text-change inputs and Register carry user actions
 * in, while NavigateTo and ShowNotification carry outcomes out to the event handler.
 */
package se.misavex.feature.register

object RegisterContract {

    /**
     * All fields start empty and both flags start false, so State() is a blank form.
     */
    data class State(
        val username: String = "",
        val email: String = "",
        val password: String = "",
        val duplicate: Boolean = false,
        val invalidInput: Boolean = false,

        )

    sealed interface Inputs {

        data class UsernameChanged(val username: String) : Inputs
        data class EmailChanged(val email: String) : Inputs
        data class PasswordChanged(val password: String) : Inputs

        data object Register : Inputs
    }

    sealed interface Events {

        data class NavigateTo(val destination: String) : Events

        data class ShowNotification(val notification: Notifications) : Events
    }

    sealed interface Notifications {

        data object Success : Notifications
    }

}
