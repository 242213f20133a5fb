/*
 * Each control reads the deck state from the view model and reports changes back through handler
 * objects that are built with the model on every recomposition. The column's scroll position lives
 * in the ScrollState the caller passes, so the caller can keep or reset it.
 */
package se.misavex.app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.sections.TagSection
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.components.widgets.Switch
import se.misavex.app.theme.LIST_GAP
import se.misavex.appResources.Res
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

/**
 * The deck's settings: title, public flag and tags, then creating a card for it and studying it.
 * The typed title stays local until Save sends it.
 */
@Composable
internal fun DeckDetailSheetContent(
    sheetState: ScrollState,
    state: State<DeckDetailContract.State>,
    model: DeckDetailViewModel,
) {
    // Keyed on the stored title, so when the view model's title changes the buffer is rebuilt and
    // any unsaved typing is replaced.
    val titleInput = remember(state.value.title) { mutableStateOf(state.value.title) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(sheetState)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(LIST_GAP),
    ) {
        // The error mark follows the view model's invalidTitle, not the text currently typed.
        CustomTextField(
            value = titleInput.value,
            onValueChange = TitleChangeHandler(titleInput),
            modifier = Modifier.fillMaxWidth(),
            label = { Text(Res.string.title) },
            isError = state.value.invalidTitle,
            singleLine = true,
        )
        Button(onClick = UpdateTitleHandler(model, titleInput)) {
            Text(Res.string.save)
        }
        Switch(
            checked = state.value.public,
            label = { Text(Res.string.public) },
            onCheckedChange = SetPublicHandler(model),
        )
        // Tags can be changed only on decks the user owns; otherwise only the chips show.
        TagSection(
            selectedTags = state.value.tags,
            isEditable = state.value.userOwned,
            onRemoved = RemoveTagHandler(model),
            onAdd = AddTagHandler(model),
        )
        // Unlike the tag editor, these buttons show whatever userOwned is.
        Button(onClick = CreateCardHandler(model)) {
            Text(Res.string.add_cards.format(1))
        }
        Button(onClick = DeckDetailStudyAction(model)) {
            Text(Res.string.study)
        }
    }
}
