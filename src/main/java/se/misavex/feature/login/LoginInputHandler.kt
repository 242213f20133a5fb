/*
 * Applies login inputs to the login state and runs authentication. Field edits only copy text into
 * state. Login reads that state and sends the GraphQL mutation. On success it stores the token and
 * user in Settings, then posts a navigation event that LoginEventHandler forwards to the router.
 */
package se.misavex.feature.login

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions

import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AuthenticateMutation

class LoginInputHandler :
    InputHandler<LoginContract.Inputs, LoginContract.Events, LoginContract.State> {

    override suspend fun InputHandlerScope<LoginContract.Inputs, LoginContract.Events, LoginContract.State>.handleInput(
        input: LoginContract.Inputs
    ) {
        when (input) {

            is LoginContract.Inputs.UsernameChanged ->
                updateState { it.copy(usernameOrEmail = input.usernameOrEmail) }

            is LoginContract.Inputs.PasswordChanged ->
                updateState { it.copy(password = input.password) }

            LoginContract.Inputs.Login -> {
                // Credentials are read when Login is processed, so they reflect every
                // UsernameChanged and PasswordChanged handled before it.
                val state = getCurrentState()
                val operation = AuthenticateMutation(state.usernameOrEmail, state.password)
                val result = GraphQL.execute(operation).authenticate
                // The error branch and the payload branch are checked separately; if neither is
                // set, state is unchanged and no event is posted.
                if (result.onError != null) {
                    // wrongCredentials is only ever set to true here.
                    updateState { it.copy(wrongCredentials = true) }
                    postEvent(LoginContract.Events.ShowNotification(LoginContract.Notifications.LoginFailed))
                }
                val payload = result.onAuthPayload
                if (payload != null) {
                    // The token and user details are stored before the NavigateTo event is posted,
                    // so they are already saved when navigation begins.
                    GraphQL.setToken(payload.token)
                    Settings.putString(Settings.Key.USERNAME, payload.user.username)
                    Settings.putString(Settings.Key.USER_ID, payload.user.id)
                    postEvent(LoginContract.Events.NavigateTo(AppScreen.DeckList.directions().build()))
                }

            }

            // Register sends no request; it only routes to the registration screen.
            LoginContract.Inputs.Register ->
                postEvent(LoginContract.Events.NavigateTo(AppScreen.Register.directions().build()))
        }
    }
}
