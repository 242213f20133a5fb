/*
 * Handles register-screen inputs: the three change inputs copy the typed username, email or
 * password into state, and Register sends those values as a GraphQL mutation. The result is read
 * as up to three optional outcomes. A user outcome stores the name and id in Settings, posts a
 * success notification and clears both error flags, while a duplicate or invalid-input outcome
 * sets only its own flag.
 */
package se.misavex.feature.register

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.RegisterMutation

class RegisterInputHandler :
    InputHandler<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State> {
    override suspend fun InputHandlerScope<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State>.handleInput(
        input: RegisterContract.Inputs,
    ) = handle(this, input)

    private suspend fun handle(
        scope: InputHandlerScope<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State>,
        input: RegisterContract.Inputs,
    ) {
        when (input) {
            is RegisterContract.Inputs.UsernameChanged ->
                scope.updateState {
                    it.copy(username = input.username)
                }

            is RegisterContract.Inputs.EmailChanged ->
                scope.updateState {
                    it.copy(email = input.email)
                }

            is RegisterContract.Inputs.PasswordChanged ->
                scope.updateState {
                    it.copy(password = input.password)
                }

            RegisterContract.Inputs.Register -> {
                // The mutation uses whatever username, email and password are in state at the
                // moment Register is handled.
                val state = scope.getCurrentState()
                val user = GraphQL.execute(
                    RegisterMutation(state.username, state.email, state.password)
                )
                // Inside apply the returned user is the receiver, so username and id here are the
                // user's fields, not the state's.
                user.createUser.onUser?.apply {
                    Settings.putString(Settings.Key.USERNAME, username)
                    Settings.putString(Settings.Key.USER_ID, id)
                    scope.postEvent(RegisterContract.Events.ShowNotification(RegisterContract.Notifications.Success))
                    scope.updateState {
                        it.copy(duplicate = false, invalidInput = false)
                    }
                }
                // This branch sets only duplicate and leaves invalidInput as it was, so an earlier
                // true invalidInput stays set.
                user.createUser.onDuplicate?.let {
                    scope.updateState {
                        it.copy(duplicate = true)
                    }
                }
                user.createUser.onInvalidInput?.let {
                    scope.updateState {
                        it.copy(invalidInput = true)
                    }
                }
            }
        }
    }
}
