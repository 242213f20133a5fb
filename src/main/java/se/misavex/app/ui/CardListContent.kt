/*
 * Builds the card search screen: a search row, a paged list of cards, and two modal sheets, one
 * for sorting and language filters and one for choosing a deck to add the selected cards to.
 * CardListContent creates a CardListViewModel, observes its state and turns each user action into
 * an Inputs message sent with trySend. Two effects drive the model without a click: one sends
 * LoadMore when scrolling nears the end of the list, the other sends Search 300 ms after the
 * query, sort field, order or language last changed. Sheet visibility flags live in
 * CardListContent, while BottomSheet, DeckSheet and languageMenu only render and forward choices.
 */
package se.misavex.app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import se.misavex.app.components.sections.SortingSection
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.util.Snackbar
import se.misavex.app.util.prettify
import se.misavex.appResources.Res
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel
import se.misavex.router.RouterViewModel
import se.misavex.util.ScreenState
import se.misavex.value.Language

/**
 * The router is used twice: it is handed to the view model, and it is passed to the deck sheet's
 * list. Screen-local flags such as sheet visibility are held here so that each sheet can be closed
 * from its own dismiss callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardListContent(router: RouterViewModel) {
    // rememberCoroutineScope returns the same scope on every recomposition, so the remember below,
    // keyed on it, builds the view model only once while this screen stays in composition.
    val snackbarCoroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    val model =
        remember(snackbarCoroutineScope) {
            // The trailing lambda receives one-off notifications from the model. Only
            // ErrorAddingCardsToDeck shows a snackbar with the generic error text, and the else
            // branch drops every other notification.
            CardListViewModel(snackbarCoroutineScope, router) { notification ->
                when (notification) {
                    is CardListContract.Notifications.ErrorAddingCardsToDeck -> {
                        Snackbar.show(
                            snackbarHostState,
                            snackbarCoroutineScope,
                            Res.string.something_went_wrong,
                            true,
                        )
                    }

                    else -> Unit
                }
            }
        }

    // collectAsState recomposes readers on each emitted state. Reading state.value inside
    // derivedStateOf and in the effects below is what lets them react to model changes.
    val state = model.observeStates().collectAsState()
    // Each sheet's visibility is a plain flag. Setting it to true composes the sheet, and the
    // sheet's onDismissRequest sets it back to false, which removes the sheet.
    var modalBottomSheetShouldBeVisible by remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes both sheets open straight to full height instead of
    // stopping at a half-expanded state.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val deckModalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var deckModalBottomSheetShouldBeVisible by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // The sort sheet's scroll state lives here, outside the sheet, so its scroll position survives
    // the sheet being closed and reopened.
    val sheetScrollState = rememberScrollState()
    // Load the next page once the last visible item is within six items of the end.
    val shouldStartPaginate =
        remember {
            // derivedStateOf reads the model state and listState.layoutInfo, so it re-evaluates on
            // every scroll and state change but notifies readers only when the boolean result
            // flips.
            derivedStateOf {
                state.value.let { current ->
                    if (current.screenState == ScreenState.Success && current.hasNext) {
                        val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                        // With 40 items and index 34 as the last visible one, 34 >= 40 - 6 holds
                        // and paging starts, while index 33 would not. When nothing is laid out,
                        // the -9 fallback keeps the result false for an empty list, because -9 is
                        // below 0 - 6.
                        if ((lastItem?.index ?: -9) >= listState.layoutInfo.totalItemsCount - 6) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
            }
        }

    // Because this effect is keyed on the boolean, it restarts only when the value changes, so
    // LoadMore goes out once per false-to-true crossing rather than on every scroll frame. After a
    // page arrives, totalItemsCount grows and the flag can fall back to false until the user nears
    // the new end.
    LaunchedEffect(shouldStartPaginate.value) {
        if (shouldStartPaginate.value) model.trySend(CardListContract.Inputs.LoadMore)
    }

    // Debounce the search whenever the query or the filters change.
    LaunchedEffect(
        state.value.searchInput,
        state.value.sortingField,
        state.value.order,
        state.value.language,
    ) {
        // Any key change cancels the running effect while it is still waiting in delay, so only
        // the last change in a 300 ms burst reaches Search. The effect also runs on first
        // composition, which sends an initial Search.
        delay(300L)
        model.trySend(CardListContract.Inputs.Search)
    }
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        floatingActionButton = {
            if (state.value.selectedCards.isNotEmpty()) {
                // The add button appears only while at least one card is selected, and it opens
                // the deck sheet rather than adding cards directly. The negative offset lifts it
                // 50 dp above its default position.
                FloatingActionButton(
                    modifier =
                        Modifier.offset(y = (-50).dp),
                    containerColor = MaterialTheme.colorScheme.primary,
                    onClick = { deckModalBottomSheetShouldBeVisible = true },
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = Res.string.add_cards.format(2),
                    )
                }
            }
        },
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(scaffoldPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field displays state.value.searchInput, so typed text goes through
                // SetSearchInput and the model before it appears on screen.
                CustomTextField(
                    value = state.value.searchInput,
                    onValueChange = {
                        model.trySend(CardListContract.Inputs.SetSearchInput(it))
                    },
                    modifier = Modifier.weight(1f),
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                        )
                    },
                    trailingIcon = {
                        if (state.value.searchInput.isNotBlank()) {
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = null,
                                modifier =
                                    Modifier.clickable {
                                        // Clearing goes through SetSearchInput, so it changes
                                        // searchInput and sets off the debounced Search as well.
                                        model.trySend(
                                            CardListContract.Inputs.SetSearchInput(
                                                "",
                                            ),
                                        )
                                    },
                            )
                        }
                    },
                )
                // Opens the sheet with the sorting options and the language filter.
                IconButton(
                    onClick = { modalBottomSheetShouldBeVisible = true },
                ) {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = Res.string.sort_by,
                    )
                }
                // Sends Search at once, without the 300 ms wait. If a debounce key also changed,
                // the debounced Search can still follow.
                IconButton(
                    onClick = { model.trySend(CardListContract.Inputs.Search) },
                ) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = Res.string.search,
                    )
                }
                // The click handler is whatever CreateCardAction builds from the model.
                IconButton(
                    onClick = CreateCardAction(model),
                ) {
                    Icon(
                        imageVector = Icons.Default.Create,
                        contentDescription = Res.string.add_cards.format(1),
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // listState is the same state the pagination check reads, so the list and that check
            // must keep sharing it. The negative spacing makes neighbouring items overlap by 16
            // dp.
            LazyColumn(
                state = listState,
                verticalArrangement = Arrangement.spacedBy((-16).dp),
            ) {
                cardListItems(state, model, scaffoldPadding)
            }
            if (modalBottomSheetShouldBeVisible) {
                // The sheet receives a snapshot of state.value, so every model state change
                // recomposes it with the current sorting field, order and language.
                BottomSheet(
                    sheetState = modalBottomSheetState,
                    scrollState = sheetScrollState,
                    state = state.value,
                    vm = model,
                    onDismissRequest = {
                        modalBottomSheetShouldBeVisible = false
                    },
                )
            }
            if (deckModalBottomSheetShouldBeVisible) {
                // Choosing a deck only sends AddCardsToDeck with that deck's id. The visibility
                // flag is cleared only through onDismissRequest, and a failure comes back through
                // the ErrorAddingCardsToDeck notification handled above.
                DeckSheet(
                    sheetState = deckModalBottomSheetState,
                    router = router,
                    onDismissRequest = {
                        deckModalBottomSheetShouldBeVisible = false
                    },
                    onClick = { deckId ->
                        model.trySend(CardListContract.Inputs.AddCardsToDeck(deckId))
                    },
                )
            }
        }
    }
}

/**
 * Each choice in this sheet sends its own input straight away, with no apply step. The debounce
 * effect in CardListContent then turns the changed sorting field, order or language into a Search.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    sheetState: SheetState,
    scrollState: ScrollState,
    state: CardListContract.State,
    vm: CardListViewModel,
    onDismissRequest: () -> Unit,
) {
    // The dropdown's open flag is local to the sheet, so it starts closed each time the sheet is
    // composed anew.
    var languageDropdownExpanded by remember { mutableStateOf(false) }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(16.dp)
                    .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SortingSection(
                sortingField = state.sortingField,
                order = state.order,
                onSortingClick = {
                    vm.trySend(CardListContract.Inputs.SetSortingField(it))
                },
                onOrderClick = {
                    vm.trySend(CardListContract.Inputs.SetOrder(it))
                },
            )
            Divider(modifier = Modifier.padding(top = 8.dp))
            // The box reports taps on the anchor through onExpandedChange. languageMenu closes the
            // menu again after a pick or an outside dismiss.
            ExposedDropdownMenuBox(
                expanded = languageDropdownExpanded,
                onExpandedChange = {
                    languageDropdownExpanded = it
                },
            ) {
                languageMenu(state, languageDropdownExpanded, vm) { languageDropdownExpanded = false }
            }
        }
    }
}

/**
 * Wraps DeckListContent in a modal sheet with languageDecks = false and passes on the caller's
 * onClick, which receives the chosen deck id as a String.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DeckSheet(
    sheetState: SheetState,
    router: RouterViewModel,
    onDismissRequest: () -> Unit,
    onClick: (String) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        DeckListContent(
            router = router,
            languageDecks = false,
            onClick = onClick,
        )
    }
}

/**
 * The language filter: a read-only field with the chosen language, and a menu of "any language"
 * followed by every language. A pick sends SetLanguage with the lowercase name the cards carry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.languageMenu(
    state: CardListContract.State,
    expanded: Boolean,
    vm: CardListViewModel,
    onDismissRequest: () -> Unit,
) {
    // A blank language means no filter and shows the any-language label. Otherwise the stored
    // lowercase name is shown through prettify. The field is read-only and anchored with
    // menuAnchor, so a tap opens the menu instead of editing the text.
    OutlinedTextField(
        value = state.language.takeIf { it.isNotBlank() }?.prettify() ?: Res.string.any_language,
        onValueChange = IgnoreStringHandler,
        modifier = Modifier.menuAnchor(),
        readOnly = true,
        label = { Text(Res.string.language) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
    )
    ExposedDropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest) {
        // This first entry sends an empty string, which the field above treats as no language
        // filter.
        DropdownMenuItem(
            text = { Text(Res.string.any_language) },
            onClick = {
                vm.trySend(CardListContract.Inputs.SetLanguage(""))
                onDismissRequest()
            },
        )
        // There is one item per Language entry, in declaration order. Each sends
        // option.name.lowercase(), the same value the field above later shows through prettify.
        Language.entries.forEach { option ->
            DropdownMenuItem(
                text = { LanguageItemText(option) },
                onClick = {
                    vm.trySend(CardListContract.Inputs.SetLanguage(option.name.lowercase()))
                    onDismissRequest()
                },
            )
        }
    }
}
