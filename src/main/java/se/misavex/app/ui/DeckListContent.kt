/*
 * Draws a searchable deck list screen whose data comes from a DeckListViewModel. Every user action
 * is sent to the model as an Inputs value through trySend, and the UI redraws from the State flow
 * the model emits. A search row sits above a LazyColumn whose rows depend on screenState, and a
 * modal bottom sheet edits the sort field, order and tags. Changing the title, sort field, order
 * or tags starts a debounced Search, and scrolling near the end sends LoadMore while hasNext is
 * true. A long press selects decks, which shows checkboxes and a floating study button.
 */
package se.misavex.app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.School
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import se.misavex.app.components.sections.SortingSection
import se.misavex.app.components.sections.TagSection
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.components.widgets.DeckItem
import se.misavex.app.components.widgets.FakeItem
import se.misavex.app.theme.LIST_GAP
import se.misavex.app.util.prettify
import se.misavex.appResources.Res
import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListContract.Inputs
import se.misavex.feature.decklist.DeckListViewModel
import se.misavex.model.DeckItem
import se.misavex.router.RouterViewModel
import se.misavex.util.ScreenState

/**
 * When onClick is given, it replaces the default tap action for regular decks, and those rows get
 * no long-press selection or checkbox. Language rows ignore onClick and always go through the
 * model.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun DeckListContent(
    router: RouterViewModel,
    languageDecks: Boolean,
    onClick: ((String) -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    // The model is keyed only on the coroutine scope, so it is built once and GetLanguages is sent
    // only at that moment. A later change to languageDecks alone does not resend it.
    val model: DeckListViewModel = remember(coroutineScope) {
        DeckListViewModel(coroutineScope, router).apply {
            if (languageDecks) this.trySend(Inputs.GetLanguages())
        }
    }
    // state is a delegated read of the collected flow, so reading it inside derivedStateOf below
    // lets that derived value follow screenState and hasNext.
    val state: DeckListContract.State by model.observeStates().collectAsState()
    val listState = rememberLazyListState()

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSheet by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // True once the last visible item is within 6 items of the end of the list
    val paginate by remember {
        // Example: with 20 items in total the threshold is 14, so a last visible index of 14 or
        // more gives true. The header item counts toward the total. With no visible items, the
        // fallback of -9 can never reach the threshold.
        derivedStateOf {
            if (state.screenState == ScreenState.Success && state.hasNext) {
                (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                    ?: -9) >= listState.layoutInfo.totalItemsCount - 6
            } else false
        }
    }
    // The effect is keyed on the boolean, so it restarts only when paginate flips. LoadMore is
    // therefore sent once each time it turns true, not on every scroll frame.
    LaunchedEffect(paginate) {
        if (paginate) model.trySend(Inputs.LoadMore)
    }
    // Debounced search whenever a search criterion changes
    LaunchedEffect(
        state.title,
        state.sortingField,
        state.order,
        state.tags
    ) {
        // A change to any key cancels the running effect, including this delay. Fast typing
        // therefore sends one Search, 300 ms after the last change. The effect also runs on first
        // composition, so an initial Search is sent as well.
        delay(300)
        model.trySend(Inputs.Search)
    }

    Scaffold(floatingActionButton = {
        if (state.selectedDecks.isNotEmpty()) {
            // The button appears only while at least one deck or language is selected. Tapping it
            // sends the whole selection for study.
            FloatingActionButton(
                onClick = {
                    model.trySend(Inputs.StudySelectedDecks)
                },
                modifier = Modifier
                    .offset(y = (-50).dp),
                containerColor = MaterialTheme.colorScheme.primary
            ) {
                Icon(Icons.Rounded.School, Res.string.study)
            }
        }
    }) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field shows state.title from the model rather than local text, so each
                // keystroke round-trips through TitleChanged before it is shown.
                CustomTextField(
                    value = state.title,
                    onValueChange = { model.trySend(Inputs.TitleChanged(it)) },
                    modifier = Modifier.weight(1f),
                    label = {
                        Text(Res.string.search)
                    },
                    trailingIcon = {
                        if (state.title.isNotEmpty()) {
                            // Clearing sends an empty title, which restarts the debounced search.
                            // It also makes the language rows reappear, because they are shown
                            // only for a blank title.
                            IconButton(onClick = {
                                model.trySend(Inputs.TitleChanged(""))
                            }) {
                                Icon(Icons.Rounded.Clear, null)
                            }
                        }
                    }
                )
                // Only opens the sheet; the sheet's own dismiss callback sets the flag back to
                // false.
                IconButton(onClick = { showSheet = true }) {
                    Icon(Icons.Rounded.FilterList, Res.string.sort_by)
                }
                IconButton(onClick = {
                    model.trySend(Inputs.CreateDeck)
                }) {
                    Icon(Icons.Rounded.Add, Res.string.create_deck)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The header item below sits at index 0 and counts in totalItemsCount, which the
            // pagination threshold uses.
            LazyColumn(
                state = listState,
                verticalArrangement = Arrangement.spacedBy(LIST_GAP),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Text(Res.string.deck.format(2), style = MaterialTheme.typography.headlineSmall)
                }
                // Error still lists the language rows, then a no-decks message. Loading shows
                // three placeholder rows. Success shows language rows followed by decks. Any other
                // screenState adds nothing beyond the header.
                when (state.screenState) {
                    is ScreenState.Error -> {
                        languageDecks(
                            state, model
                        )
                        item {
                            Text(Res.string.no_decks_found)
                        }
                    }
                    ScreenState.Loading -> {
                        items(3) {
                            FakeItem(Modifier.fillMaxWidth(0.9f))
                        }
                    }
                    ScreenState.Success -> {
                        languageDecks(
                            state, model
                        )
                        // Rows are built from state.decks. New pages from LoadMore arrive through
                        // state, so the list only grows when the model emits an updated list.
                        items(state.decks) { deck ->
                            if (onClick != null) {
                                DeckItem(
                                    deck = deck,
                                    onClick = { onClick(deck.id) },
                                )
                            } else {
                                // In default mode a tap opens the deck detail and a long press
                                // toggles selection. Once anything is selected, every row shows a
                                // checkbox that toggles the same entry.
                                DeckItem(deck = deck, onClick = {
                                    model.trySend(Inputs.GoToDeckDetail(deck.id))
                                }, onLongClick = {
                                    model.trySend(Inputs.ToggleSelectDeck(deck.id))
                                }, trailing = {
                                    if (state.selectedDecks.isNotEmpty())
                                        Checkbox(
                                            checked = state.selectedDecks.contains(deck.id),
                                            onCheckedChange = {
                                                model.trySend(Inputs.ToggleSelectDeck(deck.id))
                                            },
                                            modifier = Modifier.size(20.dp)
                                        )
                                })
                            }
                        }
                    }
                    else -> {}
                }
            }
            // sheetState and scrollState are remembered in the parent, so the sheet keeps its
            // scroll position between openings while showSheet only decides whether it is
            // composed.
            if (showSheet) {
                BottomSheet(
                    sheetState,
                    scrollState,
                    state,
                    model,
                    onDismissRequest = { showSheet = false }
                )
            }
        }
    }
}

/**
 * Adds a row per language only while the title is blank, so typing a search hides them. Each row
 * builds a DeckItem model from the language string, its prettified form, null and 0. The raw
 * language string serves as the navigation id and as the selection key in selectedDecks, the same
 * set that holds deck ids.
 */
private fun LazyListScope.languageDecks(
    state: DeckListContract.State,
    vm: DeckListViewModel
) {
    if (state.title.isBlank()) {
        // The navigation input passes true as its second argument, unlike regular deck taps. The
        // checkbox appears under the same rule as regular rows.
        items(state.languages) { language ->
            DeckItem(
                deck = DeckItem(
                    language,
                    language.prettify(),
                    null,
                    0
                ),
                languageDeck = true,
                onClick = {
                    vm.trySend(Inputs.GoToDeckDetail(language, true))
                },
                onLongClick = {
                    vm.trySend(Inputs.ToggleSelectDeck(language))
                },
                trailing = {
                    if (state.selectedDecks.isNotEmpty())
                        Checkbox(
                            checked = state.selectedDecks.contains(language),
                            onCheckedChange = {
                                vm.trySend(Inputs.ToggleSelectDeck(language))
                            },
                            modifier = Modifier.size(20.dp)
                        )
                }
            )
        }
    }
}

/**
 * Keeps no state of its own. Controls read the state passed in and report changes as Inputs. Sort
 * field, order and tag changes then reach the parent's debounced search effect through the updated
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    sheetState: SheetState,
    scrollState: ScrollState,
    state: DeckListContract.State,
    vm: DeckListViewModel,
    onDismissRequest: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        // verticalScroll with the hoisted scrollState lets long tag lists scroll inside the sheet,
        // and the position survives closing and reopening.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sort field and order are sent as separate inputs, and each change restarts the 300
            // ms search delay in the parent.
            SortingSection(
                state.sortingField,
                state.order,
                onSortingClick = { vm.trySend(Inputs.SetSortingField(it)) },
                onOrderClick = { vm.trySend(Inputs.SetOrder(it)) },
            )
            Divider(
                Modifier.padding(top = 8.dp)
            )
            // isEditable is true, so tags can be added and removed here. Each add or removal sends
            // its own input and restarts the debounced search.
            TagSection(
                selectedTags = state.tags,
                isEditable = true,
                onRemoved = {
                    vm.trySend(Inputs.TagRemoved(it))
                },
                onAdd = {
                    vm.trySend(Inputs.TagAdded(it))
                }
            )
        }
    }
}
