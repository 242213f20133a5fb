/*
 * Groups the account screen's state, accepted inputs, emitted events and the notification kinds
 * events carry, nested in one object.
 */
package se.misavex.feature.account

object AccountContract {
    data class State(
        val loading: Boolean = false
    )

    /**
     * Username, email and password changes each carry the new value as a plain string.
     */
    sealed interface Inputs {
        data class ChangeUsername(val username: String) : Inputs
        data class ChangeEmail(val email: String) : Inputs
        data class ChangePassword(val password: String) : Inputs
        data object LogOut : Inputs
        data object GoBack : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val destination: String) : Events
        data class ShowNotification(val notification: Notifications) : Events
        data object GoBack : Events
    }

    /**
     * Each change has one success and one error notification, so six in all.
     */
    sealed interface Notifications {
        data object SuccessChangingEmail: Notifications
        data object SuccessChangingUsername: Notifications
        data object SuccessChangingPassword: Notifications
        data object ErrorChangingEmail: Notifications
        data object ErrorChangingUsername: Notifications
        data object ErrorChangingPassword: Notifications
    }
}
