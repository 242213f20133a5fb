/*
 * Draws the card list header and puts a select-all checkbox in it, but only while at least one
 * card is selected. Reading state.value inside the composable makes the header recompose whenever
 * the list state changes.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.CardHeader
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

internal class CardHeaderItem(
    private val state: State<CardListContract.State>,
    private val vm: CardListViewModel,
) {
    @Composable
    fun LazyItemScope.Content() {
        CardHeader {
            if (state.value.selectedCards.isNotEmpty())
                // The box is checked only when every listed card id is in the selection. Any tap
                // sends ToggleSelectAll and ignores the new checked value.
                Checkbox(
                    checked = state.value.selectedCards.containsAll(state.value.cards.map { it.id }),
                    onCheckedChange = { vm.trySend(CardListContract.Inputs.ToggleSelectAll) },
                    modifier = Modifier.size(20.dp),
                )
        }
    }
}
