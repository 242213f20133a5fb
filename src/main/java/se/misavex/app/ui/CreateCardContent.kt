package se.misavex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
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
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.router.RouterViewModel

@Composable
fun CreateCardContent(
    router: RouterViewModel,
    id: String,
    title: String
) {
    // This scope is tied to this composable and is cancelled when it leaves composition. So the
    // view model's work and pending snackbars stop with the screen.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so that one host state lives across recompositions. The snackbar host below and
    // every notification callback must share this instance, or messages would not appear.
    val snackbarHostState = remember { SnackbarHostState() }
    // With no keys, the view model is created once per entry into composition. Later changes to
    // router, id or title are not picked up, and the callback keeps the first title.
    val vm = remember {
        CreateCardViewModel(coroutineScope, router, id, title) { message ->
            when (message) {
                // Shows the added-to text followed by the deck title captured when the view model
                // was built.
                CreateCardContract.Notifications.CardsAddedToDeck -> {
                    Snackbar.show(
                        state = snackbarHostState,
                        coroutineScope = coroutineScope,
                        text = "${Res.string.card_added_to} $title",
                        showSuccess = true
                    )
                }

                CreateCardContract.Notifications.CardsCreated -> {
                    Snackbar.show(
                        state = snackbarHostState,
                        coroutineScope = coroutineScope,
                        text = Res.string.card_created,
                        showSuccess = true
                    )
                }

                CreateCardContract.Notifications.ErrorAddingCardsToDeck -> {
                    Snackbar.show(
                        state = snackbarHostState,
                        coroutineScope = coroutineScope,
                        text = Res.string.something_went_wrong,
                        showSuccess = true
                    )
                }

                CreateCardContract.Notifications.ErrorCreatingCard -> {
                    Snackbar.show(
                        state = snackbarHostState,
                        coroutineScope = coroutineScope,
                        text = Res.string.something_went_wrong,
                        showSuccess = true
                    )
                }

                CreateCardContract.Notifications.MustNotBeBlank -> {
                    Snackbar.show(
                        state = snackbarHostState,
                        coroutineScope = coroutineScope,
                        text = Res.string.must_not_be_blank,
                        showSuccess = true
                    )
                }
            }
        }
    }
    // Each new state emitted by the view model triggers recomposition of this screen.
    val state by vm.observeStates().collectAsState()
    // Fixed at false, so the row content always receives the non-advanced value.
    val advanced = false

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { CreateCardTitle() },
                navigationIcon = createCardNavigationIcon(vm),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top inset is applied as a spacer inside the scrolling column rather than as
            // outer padding. Content can therefore scroll up beneath the transparent app bar.
            Spacer(modifier = Modifier.height(innerPadding.calculateTopPadding()))

            // When the items fit, they are centred with 16 dp gaps. When they overflow, the row
            // scrolls horizontally inside the vertically scrolling column.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    16.dp,
                    Alignment.CenterHorizontally
                )
            ) {
                createCardRowContent(
                    advanced = advanced,
                    vm = vm,
                    state = state
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Surface colours set this button apart from the default-coloured one beside it.
                Button(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = MaterialTheme.colorScheme.contentColorFor(
                            MaterialTheme.colorScheme.surface
                        )
                    ),
                    onClick = createCardPrimaryAction(vm)
                ) {
                    createCardPrimaryActionLabel()
                }
                Button(
                    onClick = createCardSecondaryAction(vm)
                ) {
                    createCardSecondaryActionLabel()
                }
            }

            // The matching bottom inset keeps the last controls above any bottom bar area.
            Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
        }
    }
}
