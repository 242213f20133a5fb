/*
 * Draws a login screen whose fields and error markers come from a login view model, which is built
 * with the composition's coroutine scope and the app router. Typing in either field sends a change
 * input to the model, and the login button sends a login input. The results come back only as new
 * model state or as a notification. A failed-login notification shows a snackbar through a host
 * state kept in the same composition. The account button sends a navigation input straight to the
 * router, and whether the password is visible is kept only as local UI state.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.zennelin.ballast.navigation.routing.RouterContract

import se.misavex.app.components.icons.visibility
import se.misavex.app.components.icons.visibilityOff
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.login.LoginContract
import se.misavex.feature.login.LoginViewModel
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel

@Composable
internal fun LoginContent(router: RouterViewModel) {
    // This scope is cancelled when the composable leaves the composition, so the model built on it
    // and any snackbar launched from it stop with the screen.
    val scope = rememberCoroutineScope()
    val snackHostState = remember { SnackbarHostState() }

    // Keying remember on the scope means the model is created once for each time the screen enters
    // the composition, not again on each recomposition.
    val model: LoginViewModel = remember(scope) {
        // The trailing lambda receives the model's notifications. Only LoginFailed is acted on,
        // and every other notification is ignored.
        LoginViewModel(scope, router) {
            when (it) {
                is LoginContract.Notifications.LoginFailed -> {
                    // Uses the same host state that the Scaffold's SnackbarHost displays, so the
                    // message appears on this screen.
                    Snackbar.show(snackHostState, scope, Res.string.login_failed, true)
                }
                else -> {}
            }
        }
    }
    // The collected State is read through .value below, so every new state the model emits
    // recomposes the fields, error text and buttons.
    val loginState = model.observeStates().collectAsState()

    // Is false until the trailing icon is tapped. It lives only in this composition, so it resets
    // to hidden whenever the screen is recreated.
    var passwordVisibility by remember { mutableStateOf(false) }

    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = snackHostState)
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = Res.string.welcome_back,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(16.dp)
                )
                Spacer(Modifier.weight(1f))
            }

            // The shown text is the model's stored value, not a local copy, so a keystroke appears
            // only after the model handles UsernameChanged and emits new state. When
            // wrongCredentials is true, both fields are marked as errors.
            CustomTextField(
                value = loginState.value.usernameOrEmail,
                onValueChange = { model.trySend(LoginContract.Inputs.UsernameChanged(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                label = { Text("Username or email") },
                isError = loginState.value.wrongCredentials,
                singleLine = true
            )
            // The password is masked with PasswordVisualTransformation unless the local visibility
            // flag is true. The password keyboard type is requested in both cases.
            CustomTextField(
                value = loginState.value.password,
                onValueChange = { model.trySend(LoginContract.Inputs.PasswordChanged(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                label = { Text("Password") },
                visualTransformation = if(passwordVisibility) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                isError = loginState.value.wrongCredentials,
                singleLine = true,
                trailingIcon = {
                    IconButton(onClick = { passwordVisibility = !passwordVisibility }) {
                        // The icon and its description show the action a tap will take. For
                        // example, while the password is visible the icon is visibilityOff and the
                        // label is "Hide password".
                        Icon(
                            imageVector = if (passwordVisibility) Icons.Rounded.visibilityOff else Icons.Rounded.visibility,
                            contentDescription = if (passwordVisibility) "Hide password" else "Show password"
                        )
                    }
                }
            )

            // The error line is added only while the model reports wrong credentials, so the
            // layout below shifts down when it appears.
            if (loginState.value.wrongCredentials) {
                Text(
                    text = Res.string.wrong_credentials,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(16.dp)
                )
            }

            // The button only sends the Login input. Success or failure is seen later through
            // wrongCredentials or a LoginFailed notification.
            Button(
                onClick = { model.trySend(LoginContract.Inputs.Login) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(Res.string.login)
            }

            // Goes around the login model and asks the router to go to the route built from
            // AppScreen.Register.routerFormat.
            Button(
                onClick = {
                    router.trySend(
                        RouterContract.Inputs.GoToDestination(AppScreen.Register.routerFormat)
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary,
                    contentColor = contentColorFor(MaterialTheme.colorScheme.secondary)
                )
            ) {
                Text(Res.string.create_account)
            }

        }
    }
}
