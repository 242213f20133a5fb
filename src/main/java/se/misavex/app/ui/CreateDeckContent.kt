/*
 * Shows a deck-creation screen with a title field and cancel and create buttons inside a scaffold
 * that has a snackbar host. A view model, created once per coroutine scope, receives every user
 * action as an input through trySend. The UI collects the state it exposes. Its notifications come
 * back through a callback that turns each one into a snackbar message. One isError flag in the
 * state drives both the field's error styling and whether the create button is enabled.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.createDeck.CreateDeckContract
import se.misavex.feature.createDeck.CreateDeckViewModel
import se.misavex.router.RouterViewModel

@Composable
fun CreateDeckContent(router: RouterViewModel) {
  val scope = rememberCoroutineScope()
  // Remembered so it survives recomposition; the same instance goes to the notification callback
  // and to SnackbarHost, so messages raised by the view model appear in this scaffold.
  val snackbar = remember { SnackbarHostState() }

  // Keyed on scope, which rememberCoroutineScope keeps stable across recompositions, so the view
  // model is built once while this composable stays in composition.
  val viewModel: CreateDeckViewModel =
    remember(scope) {
      CreateDeckViewModel(scope, router) { notification ->
        when (notification) {
          CreateDeckContract.Notifications.ErrorCreatingDeck ->
            Snackbar.show(
              snackbar,
              scope,
              Res.string.something_went_wrong,
              true,
            )
          CreateDeckContract.Notifications.MustNotBeBlank ->
            Snackbar.show(
              snackbar,
              scope,
              Res.string.must_not_be_blank,
              true,
            )
        }
      }
    }
  // Every new state triggers recomposition, so the title and isError read below reflect the latest
  // emission.
  val uiState by viewModel.observeStates().collectAsState()

  Scaffold(
    topBar = {
      CenterAlignedTopAppBar(
        title = { Text(text = "Skapa kortlek") },
        navigationIcon = {
          IconButton(onClick = { viewModel.trySend(CreateDeckContract.Inputs.GoBack) }) {
            Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
          }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
      )
    },
    snackbarHost = { SnackbarHost(snackbar) },
  ) { innerPadding ->
    Column(
      modifier = Modifier.padding(innerPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Spacer(modifier = Modifier.height(16.dp))

      // A controlled field that shows uiState.title and sends each edit as SetTitle, so the
      // visible text only changes after the view model emits the updated state.
      CustomTextField(
        value = uiState.title,
        onValueChange = { viewModel.trySend(CreateDeckContract.Inputs.SetTitle(it)) },
        label = { Text(text = "Namn") },
        isError = uiState.isError,
      )

      Spacer(modifier = Modifier.height(16.dp))

      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
      ) {
        // Sends the same GoBack input as the top bar arrow, so both ways out go through the view
        // model.
        Button(
          onClick = { viewModel.trySend(CreateDeckContract.Inputs.GoBack) },
          colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.contentColorFor(MaterialTheme.colorScheme.surface),
          ),
        ) {
          Text(text = "Avbryt")
        }

        // Disabled while isError is true, the same flag that marks the title field as invalid.
        Button(
          onClick = { viewModel.trySend(CreateDeckContract.Inputs.CreateDeck) },
          enabled = !uiState.isError,
        ) {
          Text("Skapa")
        }
      }
    }
  }
}
