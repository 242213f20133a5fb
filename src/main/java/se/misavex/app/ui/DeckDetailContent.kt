/*
 * Builds the deck detail screen around a view model that is created once per composition and sent
 * an Initialize input. The view model's state flow is collected into one Compose State, which is
 * passed unread to the sheet, drag handle and body composables so each reads its own fields. An
 * outer Scaffold holds the snackbar host and a delete-selected button and wraps a
 * BottomSheetScaffold that shares the same scaffold state with the drag handle and body. Scrolling
 * near the end of the card list requests more cards, and a flag shared with the body opens a
 * confirmation dialog for deleting the deck.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.router.RouterViewModel

/**
 * id and languageDeck are only forwarded to the view model's constructor; this function does not
 * read them itself.
 */
@Composable
fun DeckDetailContent(router: RouterViewModel, id: String, languageDeck: Boolean = false) {

    val scope = rememberCoroutineScope()

    val snackbar = remember { SnackbarHostState() }

    // Keyed on scope, which rememberCoroutineScope keeps the same across recompositions, so the
    // model is not rebuilt on each recomposition.
    val model = remember(scope) {
        DeckDetailViewModel(scope, router, id, languageDeck) { notification ->
            when (notification) {
                // Every listed error notification shows the same generic message, so adding a
                // notification type means adding it to this branch.
                DeckDetailContract.Notifications.InvalidTag,
                DeckDetailContract.Notifications.ErrorAddingTag,
                DeckDetailContract.Notifications.ErrorRemovingTag,
                DeckDetailContract.Notifications.ErrorChangingPublic,
                DeckDetailContract.Notifications.ErrorChangingTitle,
                DeckDetailContract.Notifications.ErrorRemovingCards,
                DeckDetailContract.Notifications.ErrorDeletingDeck -> Snackbar.show(
                    snackbar,
                    scope = scope,
                    message = Res.string.something_went_wrong,
                    override = true
                )
            }
        }.also {
            // Sending from also means Initialize goes out only when the model is built, never
            // again on recomposition.
            it.trySend(DeckDetailContract.Inputs.Initialize)
        }
    }
    // Children receive this State object rather than its value, so they read the newest state when
    // they recompose.
    val state = model.observeStates().collectAsState()

    val scaffold = rememberBottomSheetScaffoldState()
    
    val sheetState = rememberScrollState()

    // Both flags are handed to the body, which can set them; deleteDialog is read again below to
    // show the dialog.
    val topBarActionsExpended = remember { mutableStateOf(false) }

    val deleteDialog = remember { mutableStateOf(false) }

    val cardListState = rememberLazyListState()

    // Request the next page once the list is scrolled to within 6 items of its end
    val paginateCards = remember {
        derivedStateOf {
            // With 20 items and a last visible index of 14, 14 >= 20 - 6 gives true; with no
            // visible items the -9 fallback loses to an empty list's -6, so nothing is requested.
            state.value.cardsHasNext && run {
                val last = cardListState.layoutInfo.visibleItemsInfo.lastOrNull()
                (last?.index ?: -9) >= cardListState.layoutInfo.totalItemsCount - 6
            }
        }
    }
    // Keyed on the boolean, so GetCards is sent only when the flag changes to true, not on every
    // scroll frame while it stays true.
    LaunchedEffect(paginateCards.value) {
        if (paginateCards.value) model.trySend(DeckDetailContract.Inputs.GetCards)
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        floatingActionButton = {
            if (state.value.selectedCards.isNotEmpty()) {
                // Shown only while at least one card is selected; the negative y offset lifts it
                // 56 dp above its default position.
                FloatingActionButton(
                    containerColor = MaterialTheme.colorScheme.error,
                    modifier = Modifier.offset(y = (-56).dp),
                    onClick = RemoveSelectedCardsHandler(model),
                    content = { Icon(Icons.Rounded.Delete, "Delete selected cards") }
                )
            }
        },
        containerColor = Color.Transparent,
        content = { padding ->
            BottomSheetScaffold(
                sheetContent = {
                    DeckDetailSheetContent(
                        sheetState = sheetState,
                        state = state,
                        model = model
                    )
                },
                scaffoldState = scaffold,
                sheetSwipeEnabled = state.value.userOwned,
                sheetDragHandle = {
                    DeckDetailDragHandle(
                        deckDetailState = state,
                        scope = scope,
                        scaffoldState = scaffold,
                    )
                },
                containerColor = MaterialTheme.colorScheme.background,
                content = { padding ->
                    DeckDetailScaffoldContent(
                        cardListState = cardListState,
                        state = state,
                        vm = model,
                        topBarActionsExpended = topBarActionsExpended,
                        deleteDialog = deleteDialog,
                        scope = scope,
                        scaffoldState = scaffold,
                        padding = padding,
                    )
                },
            )
        }
    )

    // The dialog is composed only while the flag is true; dismissing it, cancelling, or the
    // confirm action given this flag can close it.
    if (deleteDialog.value) {
        // Remembered against the flag object so the same dismiss lambda is reused across
        // recompositions.
        val onDismiss = remember(deleteDialog) { { deleteDialog.value = false } }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = DeleteDeckConfirmAction(model, deleteDialog),
                    content = { Text(Res.string.delete) }
                )
            },
            dismissButton = {
                TextButton(
                    onClick = remember(deleteDialog) { { deleteDialog.value = false } },
                    content = { Text(Res.string.cancel) }
                )
            },
            title = { Text("Delete Deck") },
            text = { Text("Deleting the deck will remove all cards with it!") }
        )
    }

}
