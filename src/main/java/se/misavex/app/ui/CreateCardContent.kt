/*
 * Builds the create-card screen: a scaffold with a top bar and snackbar host, a horizontally
 * scrolling row of card forms, and cancel and save buttons. One CreateCardViewModel is kept for
 * the composition, built from the screen's coroutine scope, router, id and title. Its notification
 * callback turns each notification into a snackbar. Its state flow is collected into Compose
 * state, so every new state recomposes the row with the current cards. The small top-level
 * functions supply the labels, icons and click handlers that the screen and the row content use.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.card
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard
import se.misavex.router.RouterViewModel

@Composable
fun CreateCardContent(
    router: RouterViewModel,
    id: String?,
    title: String?
) {
    // This scope is tied to the composition, so coroutines launched from it are cancelled when the
    // screen leaves; the view model and every snackbar launch share it.
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // remember has no keys, so the view model and this callback are built once; later changes to
    // id or title do not reach either of them.
    val vm = remember {
        CreateCardViewModel(coroutineScope, router, id, title) { message ->
            when (message) {
                // The title passed to the screen is appended after the card_added_to text,
                // separated by one space.
                CreateCardContract.Notifications.CardsAddedToDeck -> {
                    Snackbar.show(
                        snackbarHostState,
                        coroutineScope,
                        "${Res.string.card_added_to} $title",
                        true
                    )
                }

                CreateCardContract.Notifications.CardsCreated -> {
                    Snackbar.show(
                        snackbarHostState,
                        coroutineScope,
                        Res.string.card_created,
                        true
                    )
                }

                // Both error notifications show the same generic something_went_wrong message.
                CreateCardContract.Notifications.ErrorAddingCardsToDeck -> {
                    Snackbar.show(
                        snackbarHostState,
                        coroutineScope,
                        Res.string.something_went_wrong,
                        true
                    )
                }

                CreateCardContract.Notifications.ErrorCreatingCard -> {
                    Snackbar.show(
                        snackbarHostState,
                        coroutineScope,
                        Res.string.something_went_wrong,
                        true
                    )
                }

                CreateCardContract.Notifications.MustNotBeBlank -> {
                    Snackbar.show(
                        snackbarHostState,
                        coroutineScope,
                        Res.string.must_not_be_blank,
                        true
                    )
                }
            }
        }
    }
    // Each state the view model emits replaces this value and recomposes everything that reads it,
    // including the card row.
    val state by vm.observeStates().collectAsState()
    // Always false here, so createCardRowContent never shows the six grammar fields on this
    // screen.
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
            // The scaffold's inner padding is not applied to the column. Spacers of the same
            // height are placed inside the scroll instead, so the first content starts below the
            // top bar while still scrolling with the page.
            Spacer(modifier = Modifier.height(innerPadding.calculateTopPadding()))

            // Cards sit side by side with 16dp gaps and are centred when they all fit. Scrolling
            // is horizontal here, while the outer column scrolls vertically.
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
                // Cancel takes surface colours and the matching content colour, so it looks
                // secondary next to the default-styled save button.
                Button(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = MaterialTheme.colorScheme.contentColorFor(
                            MaterialTheme.colorScheme.surface
                        )
                    ),
                    onClick = createCardCancelAction(vm)
                ) {
                    createCardCancelActionLabel()
                }
                Button(
                    onClick = createCardSaveAction(vm)
                ) {
                    createCardSaveActionLabel()
                }
            }

            // Mirrors the top spacer, so the last content can scroll clear of the bottom inset.
            Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
        }
    }
}

@Composable
internal fun CreateCardTitle() {
    // Passes 2 to add_cards.format, while the add-card icon description passes 1.
    Text(Res.string.add_cards.format(2))
}

/**
 * Returned as a lambda so it can be passed straight into the app bar's navigationIcon slot; each
 * click creates no new handler beyond the CreateCardGoBack built when the lambda runs.
 */
internal fun createCardNavigationIcon(vm: CreateCardViewModel): @Composable () -> Unit = {
    IconButton(onClick = CreateCardGoBack(vm)) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, Res.string.back)
    }
}

/**
 * One form per card, then the button that adds a form. Word, transliteration, translation,
 * language, type and notes are always shown; the grammar fields only when advanced.
 */
internal fun LazyListScope.createCardRowContent(
    advanced: Boolean,
    vm: CreateCardViewModel,
    state: CreateCardContract.State,
) {
    // Keying by id keeps each item's remembered dropdown state with its card when cards are added,
    // copied or removed. Compose rejects two items with the same key, so card ids must be unique
    // in the list.
    items(state.cards, key = { it.id }) { card ->
        val dropdownExpanded = remember { mutableStateOf(false) }
        // Each edit sends a copy of this card with the one field replaced.
        val update: (NewCard) -> Unit = { vm.trySend(CreateCardContract.Inputs.SetCard(it)) }
        Column(
            Modifier.card(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Copy and delete sit at the end of the card's top row. Their icons have no content
            // description.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = CopyCardAction(vm, card)) {
                    Icon(Icons.Rounded.ContentCopy, null)
                }
                IconButton(onClick = RemoveCardAction(vm, card)) {
                    Icon(Icons.Rounded.Delete, null)
                }
            }
            // The word field and the grammar fields use the inline update lambda, while the other
            // fields use named handler objects that take the view model and this card.
            CustomTextField(
                value = card.word,
                onValueChange = { update(card.copy(word = it)) },
                label = { Text(Res.string.word) }
            )
            CustomTextField(
                value = card.transliteration,
                onValueChange = CardTransliterationUpdate(vm, card),
                label = { Text(Res.string.transliteration) }
            )
            CustomTextField(
                value = card.translation,
                onValueChange = CardTranslationUpdate(vm, card),
                label = { Text(Res.string.translation) }
            )
            // The box toggles this card's own dropdownExpanded. LanguageDropdownBox receives the
            // same MutableState, so it reads and can set the value the box uses.
            ExposedDropdownMenuBox(
                expanded = dropdownExpanded.value,
                onExpandedChange = { dropdownExpanded.value = it }
            ) {
                LanguageDropdownBox(card, dropdownExpanded, vm)
            }
            CustomTextField(
                value = card.type,
                onValueChange = CardTypeUpdate(vm, card),
                label = { Text(Res.string.type) }
            )
            // These six fields all go through update with a copy of the card. They render only
            // when advanced is true.
            if (advanced) {
                CustomTextField(card.ipa, { update(card.copy(ipa = it)) }, label = { Text(Res.string.ipa) })
                CustomTextField(card.gender, { update(card.copy(gender = it)) }, label = { Text(Res.string.gender) })
                CustomTextField(card.article, { update(card.copy(article = it)) }, label = { Text(Res.string.article) })
                CustomTextField(card.plural, { update(card.copy(plural = it)) }, label = { Text(Res.string.plural) })
                CustomTextField(card.conjugation, { update(card.copy(conjugation = it)) }, label = { Text(Res.string.conjugation) })
                CustomTextField(card.declension, { update(card.copy(declension = it)) }, label = { Text(Res.string.declension) })
            }
            CustomTextField(
                value = card.notes,
                onValueChange = CardNotesUpdate(vm, card),
                label = { Text(Res.string.notes) }
            )
        }
    }
    // Added after all card items, so the add button is always the last element, and the only one
    // when the card list is empty.
    item {
        AddCardItem(vm)
    }
}

/**
 * Cancel does the same as the top bar's back arrow.
 */
internal fun createCardCancelAction(vm: CreateCardViewModel): () -> Unit = CreateCardGoBack(vm)

internal fun createCardSaveAction(vm: CreateCardViewModel): () -> Unit = CreateCardsAction(vm)

@Composable
internal fun createCardCancelActionLabel() {
    Text(Res.string.cancel)
}

@Composable
internal fun createCardSaveActionLabel() {
    Text(Res.string.save)
}

/**
 * The icon's content description reuses add_cards formatted with 1.
 */
internal fun AddCardLabel(): @Composable () -> Unit = {
    Icon(Icons.Default.Add, Res.string.add_cards.format(1))
}

internal fun FieldLabel(): @Composable () -> Unit = {
    Text(Res.string.language)
}

/**
 * The arrow's direction follows expanded.value, so it redraws when the dropdown state changes.
 */
internal fun LanguageTrailingIcon(expanded: MutableState<Boolean>): @Composable () -> Unit = {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded.value)
}
