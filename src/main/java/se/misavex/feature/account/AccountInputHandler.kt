/*
 * Turns account-screen inputs into GraphQL user updates, logout cleanup and outgoing events.
 * handleInput sends each input to a private helper. Each of the three change helpers sends an
 * UpdateUserMutation carrying one field, then maps the onError and onUser branches of the result
 * to a matching error or success notification event. logOut clears the GraphQL token and the
 * stored credentials, then posts navigation to the login screen. No state is read or changed here;
 * every result leaves as a posted event for the event handler.
 */
package se.misavex.feature.account

import com.apollographql.apollo3.api.Optional
import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.UpdateUserMutation

class AccountInputHandler :
    InputHandler<AccountContract.Inputs, AccountContract.Events, AccountContract.State> {
    override suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.handleInput(
        input: AccountContract.Inputs
    ) {
        // The when covers each Inputs case; GoBack needs no work here and is forwarded straight on
        // as an event.
        when (input) {
            is AccountContract.Inputs.ChangeEmail -> changeEmail(input.email)
            is AccountContract.Inputs.ChangePassword -> changePassword(input.password)
            is AccountContract.Inputs.ChangeUsername -> changeUsername(input.username)
            AccountContract.Inputs.LogOut -> logOut()
            AccountContract.Inputs.GoBack -> postEvent(AccountContract.Events.GoBack)
        }
    }

    private suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.changeEmail(
        email: String
    ) {
        // Only the email argument is passed as present; the other constructor arguments keep their
        // defaults, so this mutation names a single field.
        val operation = UpdateUserMutation(email = Optional.present(email))
        val user = GraphQL.execute(operation).updateUser

        // The two branch checks are independent: if both are non-null, both notifications post,
        // and if neither is, nothing is shown.
        if (user.onError != null) {
            postEvent(
                AccountContract.Events.ShowNotification(
                    AccountContract.Notifications.ErrorChangingEmail
                )
            )
        }

        if (user.onUser != null) {
            postEvent(
                AccountContract.Events.ShowNotification(
                    AccountContract.Notifications.SuccessChangingEmail
                )
            )
        }
    }

    private suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.changePassword(
        password: String
    ) {
        // This follows the same shape as changeEmail and differs only in the field sent and the
        // notifications posted.
        val operation = UpdateUserMutation(password = Optional.present(password))
        val user = GraphQL.execute(operation).updateUser

        if (user.onError != null) {
            postEvent(
                AccountContract.Events.ShowNotification(
                    AccountContract.Notifications.ErrorChangingPassword
                )
            )
        }

        if (user.onUser != null) {
            postEvent(
                AccountContract.Events.ShowNotification(
                    AccountContract.Notifications.SuccessChangingPassword
                )
            )
        }
    }

    private suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.changeUsername(
        username: String
    ) {
        // This follows the same shape again, with username as the single present field and the
        // username notifications.
        val operation = UpdateUserMutation(username = Optional.present(username))
        val user = GraphQL.execute(operation).updateUser

        if (user.onError != null) {
            postEvent(
                AccountContract.Events.ShowNotification(
                    AccountContract.Notifications.ErrorChangingUsername
                )
            )
        }

        if (user.onUser != null) {
            postEvent(
                AccountContract.Events.ShowNotification(
                    AccountContract.Notifications.SuccessChangingUsername
                )
            )
        }
    }

    private suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.logOut() {
        // The client token is replaced before the stored token, username and user id are removed
        // from Settings.
        GraphQL.setToken("")
        Settings.remove(Settings.Key.TOKEN)
        Settings.remove(Settings.Key.USERNAME)
        Settings.remove(Settings.Key.USER_ID)
        // Navigation happens only after the cleanup above, as a NavigateTo event carrying the
        // built Login route.
        postEvent(AccountContract.Events.NavigateTo(AppScreen.Login.directions().build()))
    }
}
