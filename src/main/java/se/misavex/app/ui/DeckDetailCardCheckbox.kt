/*
 * Shows a small checkbox beside a card only while some selection is in progress. Each tap goes
 * back to the view model as a toggle for that card's id.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.model.CardItem

@Composable
internal fun DeckDetailCardCheckbox(
    card: CardItem,
    deckDetailState: State<DeckDetailContract.State>,
    vm: DeckDetailViewModel,
) {
    // With an empty selection set nothing is drawn, so the checkbox appears only once at least one
    // card id is selected.
    if (deckDetailState.value.selectedCards.isNotEmpty()) {
        // The boolean passed to onCheckedChange is ignored, and the view model is left to toggle
        // the id itself.
        Checkbox(
            modifier = Modifier.size(20.dp),
            checked = deckDetailState.value.selectedCards.contains(card.id), onCheckedChange = {
                vm.trySend(DeckDetailContract.Inputs.ToggleSelectCard(card.id))
            }
        )
    }
}
