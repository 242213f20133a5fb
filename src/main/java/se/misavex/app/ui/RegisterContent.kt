/*
 * Renders the account registration screen and wires it to a RegisterViewModel created here with
 * the router and a notification callback. The model's state flow is collected as Compose state, so
 * every emitted state recomposes the fields, the error messages and the buttons. Text edits and
 * the create button are sent to the model as inputs, and the fields show only what the model's
 * state holds. Password visibility stays local to this composable. The login button talks to the
 * router directly.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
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
import se.misavex.feature.register.RegisterContract
import se.misavex.feature.register.RegisterViewModel
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel

@Composable
fun RegisterContent(router: RouterViewModel) {
    val scope = rememberCoroutineScope()
    val snackHostState = remember { SnackbarHostState() }
    // Keyed on the coroutine scope, so one model survives recompositions and is rebuilt only if
    // the scope changes; the callback captures the snackbar host and scope created above.
    val model: RegisterViewModel = remember(scope) {
        RegisterViewModel(scope, router) { notification ->
            when (notification) {
                // Success is the only notification handled; it shows a snackbar rather than
                // navigating anywhere.
                RegisterContract.Notifications.Success -> {
                    Snackbar.show(snackHostState, scope, Res.string.register_success)
                }
            }
        }
    }
    // Each new state from the model becomes Compose state, and reading it through the delegate
    // makes this composable recompose whenever it changes.
    val state by model.observeStates().collectAsState()

    // UI-only state that is never sent to the model, so it resets to hidden whenever this
    // composable leaves composition.
    var passwordVisible by remember { mutableStateOf(false) }

    Scaffold(
        snackbarHost = { SnackbarHost(snackHostState) },
        content = { scaffoldPadding ->
            Column(modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // The content is padded by the safe drawing insets so it stays clear of system
                // bars and cutouts.
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    Text(text = Res.string.create_account,
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.titleMedium)
                    // The weighted spacer takes the row's remaining width, which keeps the title
                    // at the start.
                    Spacer(modifier = Modifier.weight(1f))
                }

                // The field's value is read back from model state, so a typed character appears
                // only after the model handles UsernameChanged and emits a new state.
                CustomTextField(value = state.username,
                    onValueChange = {
                        model.trySend(RegisterContract.Inputs.UsernameChanged(it))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    label = {
                        Text(text = Res.string.username)
                    },
                    singleLine = true)

                CustomTextField(value = state.email,
                    onValueChange = {
                        model.trySend(RegisterContract.Inputs.EmailChanged(it))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    label = {
                        Text(text = Res.string.email)
                    },
                    singleLine = true)

                // Recomputed on each recomposition; masking changes only how the text is drawn,
                // and state.password keeps the real characters.
                val visualTransformation = if (passwordVisible) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                }

                // Asks the keyboard for password input, independent of whether the text is masked.
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)

                CustomTextField(value = state.password,
                    onValueChange = {
                        model.trySend(RegisterContract.Inputs.PasswordChanged(it))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    label = {
                        Text(text = Res.string.password)
                    },
                    trailingIcon = {
                        val image = if (passwordVisible) {
                            // The icon shows the action a tap would take: the crossed-out eye
                            // while the password is visible, meaning tap to hide.
                            Icons.Rounded.visibilityOff
                        } else {
                            Icons.Rounded.visibility
                        }
                        val description = if (passwordVisible) {
                            "Hide password"
                        } else {
                            "Show password"
                        }
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            // The description is what accessibility services read aloud; it is a
                            // literal string, unlike the other labels, which come from Res.
                            Icon(imageVector = image, description)
                        }
                    },
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    singleLine = true)

                // duplicate and invalidInput are separate flags, so both messages can appear
                // together; each row is removed once the model clears its flag.
                if (state.duplicate) {
                    Text(text = Res.string.username_or_email_already_taken,
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.bodyMedium)
                }
                if (state.invalidInput) {
                    Text(text = Res.string.invalid_input,
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.bodyMedium)
                }

                // Register carries no field values, so the model must work from the username,
                // email and password already in its state.
                Button(onClick = {
                    model.trySend(RegisterContract.Inputs.Register)
                }, modifier = Modifier.fillMaxWidth().padding(16.dp), content = {
                    Text(text = Res.string.create_account)
                })

                // Navigation to the login screen goes straight to the router and bypasses the
                // register model; contentColorFor picks the text color that matches the secondary
                // container.
                Button(onClick = {
                    router.trySend(RouterContract.Inputs.GoToDestination(AppScreen.Login.routerFormat))
                }, modifier = Modifier.fillMaxWidth().padding(16.dp), colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary, contentColor = contentColorFor(backgroundColor = MaterialTheme.colorScheme.secondary)), content = {
                    Text(text = Res.string.login)
                })
            }
        },
    )
}
