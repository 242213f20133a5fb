/*
 * Declares the init feature's state, its single input, the one event it emits and the notification
 * kinds that event carries.
 */
package se.misavex.feature.init

object InitContract {
    /**
     * Holds only the app version that the version check compares.
     */
    data class State(

        val appVersion: String,

        )

    sealed interface Inputs {

        data object CheckVersion : Inputs
    }

    sealed interface Events {
        data class ShowNotification(val notification: Notifications) : Events
    }

    sealed interface Notifications {
        data object UpdateAvailable: Notifications
    }
}
