/*
 * Renders the study setup from StudyMenuViewModel state and turns each control change into one
 * input for it, so every control shows what the state holds rather than what was last tapped. One
 * scrolling card holds the column switches, the mode choice, the smart switch, the card count and
 * the start and resume buttons; a dialog over it offers to resume a paused session.
 */
package se.misavex.app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import kotlinx.coroutines.CoroutineScope

import se.misavex.app.components.modifiers.card
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.components.widgets.RadioButton
import se.misavex.app.components.widgets.Switch
import se.misavex.appResources.Res
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs.ResumeSession
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs.SetCardAmount
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs.SetRandomColumns
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs.SetSmartMode
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs.SetStudyMode
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs.SetTranslationColumn
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs.SetTransliterationColumn
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs.SetWordColumn
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs.StartSession
import se.misavex.feature.studyMenu.StudyMenuViewModel
import se.misavex.router.RouterViewModel
import se.misavex.value.StudyMode

@Composable
fun StudyMenuContent(router: RouterViewModel) {
    // Stays the same object while this content is composed, which keeps the remember below from
    // rebuilding the view model.
    val scope: CoroutineScope = rememberCoroutineScope()
    // Keyed on the composition scope, so the view model is built and FetchCards is sent once, not
    // on every recomposition. The view model's work lives in this scope and is cancelled when this
    // content leaves composition.
    val viewModel: StudyMenuViewModel = remember(scope) {
        StudyMenuViewModel(scope, router).also { it.trySend(Inputs.FetchCards) }
    }
    // Each new state recomposes the screen; the first composition reads the view model's state as
    // it is when collection starts.
    val state by viewModel.observeStates().collectAsState()
    // The scroll position survives recomposition but resets when this content leaves composition,
    // e.g. on a tab switch.
    val scrollState: ScrollState = rememberScrollState()
    // Seeded from sessionPaused only on first composition, so later changes to sessionPaused
    // neither open nor close the dialog; only dismissal sets it to false.
    var showDialog by remember { mutableStateOf(state.sessionPaused) }
    // The outer column scrolls the whole form and centres the card across the width.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card's own look comes from the card() modifier; only horizontal padding is added
        // here.
        Column(
            modifier = Modifier.card().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Borrows only the headline font size, not its weight or line height.
            Text(
                text = Res.string.choose_columns,
                fontSize = MaterialTheme.typography.headlineSmall.fontSize
            )
            // Each column switch sends only its own new value; how the columns combine is left to
            // the view model.
            Switch(
                checked = state.wordColumn,
                label = { Text(Res.string.word) },
                onCheckedChange = { viewModel.trySend(SetWordColumn(it)) }
            )
            Switch(
                checked = state.transliterationColumn,
                label = { Text(Res.string.transliteration) },
                onCheckedChange = { viewModel.trySend(SetTransliterationColumn(it)) }
            )
            Switch(
                checked = state.translationColumn,
                label = { Text(Res.string.translation) },
                onCheckedChange = { viewModel.trySend(SetTranslationColumn(it)) }
            )
            // A zero-height spacer still adds a spacedBy gap, so the random-columns switch sits
            // 32dp below the translation switch instead of 16dp.
            Spacer(Modifier.height(0.dp))
            // Sent on its own, apart from the three column choices.
            Switch(
                checked = state.randomColumns,
                label = { Text(Res.string.random) },
                onCheckedChange = { viewModel.trySend(SetRandomColumns(it)) }
            )
            Text(
                text = Res.string.choose_mode,
                fontSize = MaterialTheme.typography.headlineSmall.fontSize
            )
            // The selection is derived from studyMode; a click only sends SetStudyMode, so the dot
            // moves once the new state arrives.
            RadioButton(
                selected = state.studyMode == StudyMode.SELF_EVALUATION,
                label = { Text(Res.string.self_evaluation) },
                onClick = { viewModel.trySend(SetStudyMode(StudyMode.SELF_EVALUATION)) },
            )
            RadioButton(
                selected = state.studyMode == StudyMode.MULTIPLE_CHOICE,
                label = { Text(Res.string.multiple_choice) },
                onClick = { viewModel.trySend(SetStudyMode(StudyMode.MULTIPLE_CHOICE)) },
            )
            // Smart mode is a separate flag, sent apart from the study mode.
            Switch(
                checked = state.smartMode,
                label = { Text(Res.string.smart_session) },
                onCheckedChange = { viewModel.trySend(SetSmartMode(it)) }
            )
            // Centres the count field inside the card, whose other children are start-aligned.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Text that does not parse as an Int becomes 0: clearing the field, typing 12a or
                // entering a number past Int.MAX_VALUE sends 0, and the field then shows 0 because
                // its text is rebuilt from cardAmount. The error mark shows only when the amount
                // exceeds the loaded cards, e.g. 30 of 20 but not 20 of 20, and the suffix then
                // reads / 20.
                CustomTextField(
                    value = state.cardAmount.toString(),
                    onValueChange = { viewModel.trySend(SetCardAmount(it.toIntOrNull() ?: 0)) },
                    label = { Text(Res.string.choose_amount_of_cards) },
                    isError = state.cardAmount > state.loadedCards,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    suffix = { Text("/ ${state.loadedCards}") }
                )
            }
            // Centres the buttons below the start-aligned controls.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Enabled whenever at least one card is loaded, whatever cardAmount is and whether
                // loading is true.
                Button(
                    onClick = { viewModel.trySend(StartSession) },
                    enabled = state.loadedCards > 0
                ) {
                    // The spinner takes the label's place while loading. The 16dp size keeps it
                    // from growing the button.
                    if (state.loading) CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp
                    )
                    else Text(Res.string.start_session)
                }
                // Follows sessionPaused on every recomposition, unlike the dialog, which reads it
                // only once.
                if (state.sessionPaused) Button(
                    onClick = { viewModel.trySend(ResumeSession) },
                    colors = ButtonDefaults.buttonColors(
                        MaterialTheme.colorScheme.secondary
                    )
                ) {
                    Text(Res.string.resume_session)
                }
            }
        }
    }
    if (showDialog) {
        // Dismissing only hides the dialog. The paused session stays resumable through the button
        // on the card.
        Dialog(onDismissRequest = { showDialog = false }) {
            Column(
                modifier = Modifier.card().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(Res.string.session_paused, fontSize = MaterialTheme.typography.headlineSmall.fontSize)
                // Resuming here leaves showDialog true, so the dialog stays open until it is
                // dismissed or this content leaves composition.
                Button(onClick = { viewModel.trySend(ResumeSession) }) {
                    Text(Res.string.resume_session)
                }
            }
        }
    }
}
