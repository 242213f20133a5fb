/*
 * Shows and edits one card, chosen by id, and sends every user action to a CardDetailViewModel as
 * an input through trySend. The view model is built once, gets Initialize right away, and reports
 * failed updates and deletes through a callback that shows a snackbar on this screen's host. State
 * comes back the other way: the screen collects the view model's state stream and reads the card
 * fields, the ownership flag and the statistics from it. Menu, dialog, dropdown and sheet
 * visibility stay in local remembered flags that the view model never sees. Whether the user owns
 * the card decides which fields can be edited, whether the language dropdown is enabled and
 * whether the row's delete button appears.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.card
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.util.Snackbar
import se.misavex.app.util.prettify
import se.misavex.appResources.Res
import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel
import se.misavex.value.Language
import se.misavex.router.RouterViewModel

/**
 * The opt-in is needed for the Material 3 APIs used below that are marked experimental, such as
 * the exposed dropdown box and the modal bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardDetailContent(router: RouterViewModel, id: String) {
    // Initialization
    val coroutineScope = rememberCoroutineScope()
    // The host state is remembered so that one instance is shared by the Scaffold's SnackbarHost
    // and the notification callback captured by the view model. A fresh instance on each
    // recomposition would leave the callback posting to a host that is no longer shown.
    val snackbarHostState = remember { SnackbarHostState() }
    // rememberCoroutineScope returns the same scope for as long as this composable stays in
    // composition, so this key builds the view model only once. Router and id are not keys, so the
    // view model keeps the values it was first built with even if later calls pass different ones.
    val viewmodel = remember(coroutineScope) {
        // Arguments in order are the scope the view model runs in, the router it navigates with,
        // the card id, and the callback for one-off notifications that are not part of the state.
        CardDetailViewModel(
            coroutineScope,
            router,
            id,
            { notification ->
                when (notification) {
                    // Both notification cases show the same generic message with the same
                    // arguments, so on screen a failed update looks the same as a failed delete.
                    CardDetailContract.Notifications.ErrorUpdatingCard -> Snackbar.show(
                        snackbarHostState,
                        coroutineScope,
                        Res.string.something_went_wrong,
                        true
                    )
                    CardDetailContract.Notifications.ErrorDeletingCard -> Snackbar.show(
                        snackbarHostState,
                        coroutineScope,
                        Res.string.something_went_wrong,
                        true
                    )
                }
            }).also {
            // Because the send sits inside the remember block, Initialize is queued only once,
            // when the view model is created, and not again on any recomposition.
            it.trySend(CardDetailContract.Inputs.Initialize)
        }
    }
    // Every read of uiState.value below subscribes that spot to recomposition whenever the view
    // model emits a new state; the read here recomposes the whole screen with it.
    val uiState = viewmodel.observeStates().collectAsState()
    uiState.value

    // UI state
    val scrollState = rememberScrollState()
    // These four flags are remembered without keys. They survive recomposition, but because they
    // use remember rather than rememberSaveable they are lost with the composition.
    val topBarActionsExpanded = remember { mutableStateOf(false) }
    // Set by the menu's delete item and cleared by every way out of the confirmation dialog.
    val deleteDialog = remember { mutableStateOf(false) }
    // Opened and closed by the ExposedDropdownMenuBox callback, and also cleared right after a
    // language is picked.
    val languageDropdownExpanded = remember { mutableStateOf(false) }
    // Set in the same click that sends LoadStats, and cleared only when the sheet is dismissed.
    val showStats = remember { mutableStateOf(false) }

    // The inner padding from the Scaffold is not applied as padding. It becomes spacers at the top
    // and bottom of the scrolling column, so the content can scroll up behind the transparent top
    // bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {
                    Button(
                        onClick = { viewmodel.trySend(CardDetailContract.Inputs.NavigateBack) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    ) {
                        // The screen only sends NavigateBack. The actual navigation is left to the
                        // view model, which holds the router.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "")
                    }
                },
                actions = {
                    Button(
                        onClick = { topBarActionsExpanded.value = !topBarActionsExpanded.value },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    ) {
                        // The dropdown is placed inside the button's content so it is anchored to
                        // that button. The button toggles the flag, and each menu item closes the
                        // menu before acting.
                        Icon(Icons.Default.MoreHoriz, Res.string.more_info)

                        // Dismissing the menu only clears the flag and sends nothing to the view
                        // model.
                        DropdownMenu(expanded = topBarActionsExpanded.value, onDismissRequest = { topBarActionsExpanded.value = false }) {
                            // Delete card
                            DropdownMenuItem(
                                { Text(Res.string.delete_card, color = MaterialTheme.colorScheme.error) },
                                onClick = {
                                    deleteDialog.value = true
                                    topBarActionsExpanded.value = false
                                }
                            )

                            // Load stats
                            DropdownMenuItem(
                                { Text(Res.string.statistics) },
                                onClick = {
                                    showStats.value = true
                                    topBarActionsExpanded.value = false

                                    viewmodel.trySend(CardDetailContract.Inputs.LoadStats)
                                }
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().verticalScroll(scrollState), horizontalAlignment = Alignment.CenterHorizontally) {
            //region Card fields

            Spacer(Modifier.height(innerPadding.calculateTopPadding()))
            // Every field below is controlled by the state: its text comes from uiState and each
            // edit only sends a Set input. A typed change therefore appears only after the view
            // model emits a state that contains it. While card is null every field shows an empty
            // string, and when userOwned is false every text field is read-only.
            Column(Modifier.card(), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Word
                CustomTextField(
                    value = uiState.value.card?.word ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetWord(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.word) }
                )

                // Transliteration
                CustomTextField(
                    value = uiState.value.card?.transliteration ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetTransliteration(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.transliteration) }
                )

                // Translation
                CustomTextField(
                    value = uiState.value.card?.translation ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetTranslation(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.translation) }
                )

                // Language
                ExposedDropdownMenuBox(
                    expanded = languageDropdownExpanded.value,
                    onExpandedChange = { languageDropdownExpanded.value = it }
                ) {
                    // readOnly is always true, so this field never takes typed input. The language
                    // changes only through the menu items below. While no card is loaded the field
                    // shows an empty string.
                    CustomTextField(
                        value = uiState.value.card?.language?.name?.prettify() ?: "",
                        onValueChange = {},
                        label = { Text(Res.string.language) },
                        trailingIcon = {
                            if (uiState.value.userOwned)
                                Icon(Icons.Default.KeyboardArrowDown, "")
                        },
                        readOnly = true,
                        enabled = uiState.value.userOwned,
                        modifier = Modifier.menuAnchor()
                    )

                    // Each pick sends SetLanguage and then closes the menu. Closing does not
                    // wait for the view model to apply the change.
                    ExposedDropdownMenu(
                        expanded = languageDropdownExpanded.value,
                        onDismissRequest = { languageDropdownExpanded.value = false }
                    ) {
                        // One item is built for each constant in Language.entries, in declaration
                        // order, with its label drawn by LanguageItemText.
                        Language.entries.forEach { language ->
                            DropdownMenuItem(
                                text = { LanguageItemText(language) },
                                onClick = {
                                    viewmodel.trySend(CardDetailContract.Inputs.SetLanguage(language))
                                    languageDropdownExpanded.value = false
                                }
                            )
                        }
                    }

                }

                // IPA
                CustomTextField(
                    value = uiState.value.card?.ipa ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetIpa(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.ipa) }
                )

                // Type
                CustomTextField(
                    value = uiState.value.card?.type ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetType(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.type) }
                )

                // Gender
                CustomTextField(
                    value = uiState.value.card?.gender ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetGender(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.gender) }
                )

                // Article
                CustomTextField(
                    value = uiState.value.card?.article ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetArticle(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.article) }
                )

                // Plural
                CustomTextField(
                    value = uiState.value.card?.plural ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetPlural(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.plural) }
                )

                // Conjugation
                CustomTextField(
                    value = uiState.value.card?.conjugation ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetConjugation(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.conjugation) }
                )

                // Declension
                CustomTextField(
                    value = uiState.value.card?.declension ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetDeclension(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.declension) }
                )

                // Notes
                CustomTextField(
                    value = uiState.value.card?.notes ?: "",
                    onValueChange = { viewmodel.trySend(CardDetailContract.Inputs.SetNotes(it)) },
                    readOnly = !uiState.value.userOwned,
                    label = { Text(Res.string.notes) }
                )
            }
            //endregion

            Spacer(Modifier.height(20.dp))

            //region Card buttons

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // First button, always shown
                Button(
                    onClick = { viewmodel.trySend(CardDetailContract.Inputs.SaveCard) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = MaterialTheme.colorScheme.contentColorFor(MaterialTheme.colorScheme.surface)
                    )
                ) {
                    // Save is shown whether or not the user owns the card. It sends SaveCard
                    // either way, and any ownership check is up to the view model.
                    Text(Res.string.save)
                }

                // Second button, only for cards the user owns
                if (uiState.value.userOwned) {
                    // Unlike the menu's delete item, this button sends DeleteCard directly and
                    // does not open the confirmation dialog first.
                    Button(
                        onClick = { viewmodel.trySend(CardDetailContract.Inputs.DeleteCard) },
                    ) {
                        Text(Res.string.delete)
                    }
                }
            }
            //endregion

            Spacer(Modifier.height(innerPadding.calculateBottomPadding()))
        }

        //region Dialogs and dropdowns

        if (deleteDialog.value) {
            // Only the confirm button sends DeleteCard. Dismissing, tapping outside
            // and the no button just clear the flag.
            AlertDialog(
                onDismissRequest = { deleteDialog.value = false },

                confirmButton = {
                    Button(
                        onClick = {
                            viewmodel.trySend(CardDetailContract.Inputs.DeleteCard)
                            deleteDialog.value = false
                        }
                    ) {
                        // The confirm click sends DeleteCard first and then hides the dialog. The
                        // screen does not wait for the result, and a failure comes back only as
                        // the ErrorDeletingCard snackbar.
                        Text(text = Res.string.delete)
                    }
                },
                dismissButton = {
                    Button(onClick = { deleteDialog.value = false }) {
                        // Cancel only hides the dialog and sends nothing.
                        Text(text = Res.string.cancel)
                    }
                },

                title = { Text(Res.string.delete_card) },
                text = { Text(Res.string.delete_card_prompt) }
            )
        }

        // Opening the sheet and sending LoadStats happen together in the menu item. Until stats
        // arrive, the rows show the state's defaults: level 1, no attempts, never.
        if (showStats.value) {
            // The sheet is given window insets that are zero on every side, since the unnamed
            // sides default to zero, so it adds no system-bar padding of its own around the
            // statistics.
            ModalBottomSheet(
                onDismissRequest = { showStats.value = false },
                windowInsets = WindowInsets(bottom = 0)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(vertical = 24.dp, horizontal = 24.dp)) {
                        Text(
                            text = Res.string.statistics,
                            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                            modifier = Modifier
                        )

                        // Each row places its label at the start and its value at the end, with
                        // 16.dp between rows.
                        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text(Res.string.level)
                                // The level is shown through a string template, so it appears as
                                // the plain text form of whatever value the state holds.
                                Text(text = "${uiState.value.level}")
                            }
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The label is built by formatting the attempt string with
                                // attemptCount, so its wording can change with the count. The same
                                // count is then shown again as the value on the right. For
                                // example, with attemptCount at 3 the label is that string
                                // formatted with 3 and the value reads 3.
                                Text(Res.string.attempt.format(uiState.value.attemptCount))
                                Text(text = "${uiState.value.attemptCount}")
                            }
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text(Res.string.last_attempt)
                                // When lastAttempt is null the value falls back to the never
                                // string. Otherwise the template shows the text form of
                                // lastAttempt as it is, with no date formatting applied here.
                                Text(text = "${uiState.value.lastAttempt ?: Res.string.never}")
                            }
                        }
                    }
                }
            }
        }

        //endregion
    }
}
