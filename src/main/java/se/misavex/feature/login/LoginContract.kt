package se.misavex.feature.login

object LoginContract {

    /**
     * wrongCredentials is set when the server rejects the credentials and stays set until the
     * screen is left.
     */
    data class State(
        val usernameOrEmail: String = "",
        val password: String = "",
        val wrongCredentials: Boolean = false,
    )

    sealed interface Inputs {
        data class UsernameChanged(val usernameOrEmail: String) : Inputs
        data class PasswordChanged(val password: String) : Inputs
        data object Login : Inputs
        data object Register : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val destination: String) : Events
        data object NavigateBack : Events
        data class ShowNotification(val notification: Notifications) : Events
    }

    sealed interface Notifications {
        data object LoginFailed : Notifications
    }
}
