/*
 * Builds the account settings screen. It has a top bar with a back arrow, a row that opens a
 * full-screen password dialog, and a logout row. A view model, created once per coroutine scope,
 * receives user actions through trySend. It reports results back through the onNotification
 * callback, which turns each notification into a snackbar on this screen's SnackbarHostState. The
 * dialog's visibility and the typed password are local Compose state, and a password only reaches
 * the view model when Save is pressed.
 */
package se.misavex.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import se.misavex.app.components.widgets.ActionRow
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.components.widgets.NavRow
import se.misavex.app.theme.Theme
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.account.AccountContract
import se.misavex.feature.account.AccountViewModel
import se.misavex.router.RouterViewModel

/**
 * # AccountContent
 *
 * Displays the user's account settings, allowing them to change their
 * password or log out of their account.
 */
@Composable
fun AccountContent(
    router: RouterViewModel
) {
    // This scope is tied to the composition and is cancelled when AccountContent leaves it, so the
    // view model's coroutines and pending snackbar jobs stop with the screen.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so that one host survives recompositions; the Scaffold's SnackbarHost and the
    // notification callback below must share this instance for messages to appear here.
    val notificationSnackbarHostState = remember {
        SnackbarHostState()
    }

    // Keyed on coroutineScope, so the view model is built once and kept across recompositions; a
    // new router passed later is only picked up when the scope changes.
    val viewModel = remember(coroutineScope) {
        AccountViewModel(
            coroutineScope = coroutineScope,
            router = router,
            onNotification = { notification ->
                when (notification) {
                    // All three error notifications share one generic message, so the user is not
                    // told which change failed.
                    AccountContract.Notifications.ErrorChangingEmail,
                    AccountContract.Notifications.ErrorChangingPassword,
                    AccountContract.Notifications.ErrorChangingUsername ->
                        Snackbar.show(
                            snackbarHostState = notificationSnackbarHostState,
                            scope = coroutineScope,
                            message = Res.string.something_went_wrong,
                            override = true
                        )

                    // Each success notification maps to its own message, and every branch passes
                    // the same host, scope and override flag.
                    AccountContract.Notifications.SuccessChangingEmail ->
                        Snackbar.show(
                            snackbarHostState = notificationSnackbarHostState,
                            scope = coroutineScope,
                            message = Res.string.email_changed,
                            override = true
                        )

                    AccountContract.Notifications.SuccessChangingPassword ->
                        Snackbar.show(
                            snackbarHostState = notificationSnackbarHostState,
                            scope = coroutineScope,
                            message = Res.string.password_changed,
                            override = true
                        )

                    AccountContract.Notifications.SuccessChangingUsername ->
                        Snackbar.show(
                            snackbarHostState = notificationSnackbarHostState,
                            scope = coroutineScope,
                            message = Res.string.username_changed,
                            override = true
                        )
                }
            }
        )
    }

    // collectAsState subscribes to the view model's state stream and triggers a recomposition for
    // each new value it emits.
    val state by viewModel.observeStates().collectAsState()
    // Held with remember, so the dialog flag resets to false whenever this composable is created
    // again.
    var showChangePasswordDialog by remember {
        mutableStateOf(false)
    }

    // The Scaffold passes its insets as paddingValues to the column, so the rows are not drawn
    // under the top bar; the back button sends GoBack to the view model rather than calling the
    // router directly.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(Res.string.account)
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            viewModel.trySend(AccountContract.Inputs.GoBack)
                        }
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = "Go back"
                        )
                    }
                },
                colors = Theme.TopAppBarColors()
            )
        },
        snackbarHost = {
            SnackbarHost(notificationSnackbarHostState)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Tapping this row only sets the local flag; nothing is sent to the view model until
            // Save is pressed in the dialog.
            NavRow(
                text = Res.string.change_password,
                onClick = { showChangePasswordDialog = true }
            )

            // Logout is sent at once, with no confirmation step in this screen.
            ActionRow(
                text = Res.string.logout,
                onClick = {
                    viewModel.trySend(AccountContract.Inputs.LogOut)
                }
            )
        }
    }

    // The dialog sits outside the Scaffold and is composed only while the flag is true;
    // onDismissRequest, from a back press or an outside tap, clears the flag.
    if (showChangePasswordDialog) {
        // Setting usePlatformDefaultWidth to false lets the fillMaxSize column take the whole
        // window, which makes the dialog full-screen.
        Dialog(
            onDismissRequest = { showChangePasswordDialog = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // This state lives inside the dialog content, which leaves composition when the dialog
            // closes, so the field is empty each time the dialog opens.
            var password by remember { mutableStateOf("") }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CenterAlignedTopAppBar(
                    title = {
                        Text(Res.string.change_password)
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = { showChangePasswordDialog = false }
                        ) {
                            // Closing only hides the dialog, and whatever was typed is discarded.
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Cancel change password"
                            )
                        }
                    },
                    colors = Theme.TopAppBarColors()
                )

                // Each keystroke writes to password, which recomposes the field with the new text.
                CustomTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    label = {
                        Text(Res.string.password)
                    },
                    singleLine = true
                )

                // The row takes 80% of the width and pushes both buttons to its end.
                Row(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Cancel is drawn in the error color but has the same effect as the close
                    // icon.
                    TextButton(
                        onClick = { showChangePasswordDialog = false },
                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                    ) {
                        Text(Res.string.cancel)
                    }

                    // The dialog is hidden before the input is sent, and the password goes as
                    // typed, even if empty; success or failure returns later as a notification and
                    // is shown as a snackbar.
                    TextButton(
                        onClick = {
                            showChangePasswordDialog = false
                            viewModel.trySend(AccountContract.Inputs.ChangePassword(password))
                        }
                    ) {
                        Text(Res.string.save)
                    }
                }
            }
        }
    }
}
