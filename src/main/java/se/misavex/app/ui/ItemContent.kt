/*
 * Renders the card at a given index with three triggers, and each one sends an input to the view
 * model: the start action and a long press send ToggleSelectCard, and the end action sends
 * GoToCardDetail. The selection itself lives in the shared state. The row reads it to show a
 * checkbox while any card is selected, so the row recomposes when the selection changes.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.CardItem
import se.misavex.app.components.widgets.swipe.SwipeAction
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

class ItemContent(
    private val items: List<se.misavex.model.CardItem>,
    private val vm: CardListViewModel,
    private val state: State<CardListContract.State>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must lie in 0 until items.size; otherwise this lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]
        CardItem(
            item,
            startActions = listOf(
                SwipeAction(
                    rememberVectorPainter(Icons.Rounded.Done)
                ) { vm.trySend(CardListContract.Inputs.ToggleSelectCard(item.id)) }
            ),
            endActions = listOf(
                SwipeAction(
                    rememberVectorPainter(Icons.Rounded.Edit)
                ) { vm.trySend(CardListContract.Inputs.GoToCardDetail(item.id)) }
            ),
            onLongClick = { vm.trySend(CardListContract.Inputs.ToggleSelectCard(item.id)) },
        ) {
            if (state.value.selectedCards.isNotEmpty())
                // A checkbox tap toggles only this card, whatever checked value it reports.
                Checkbox(
                    checked = state.value.selectedCards.contains(item.id),
                    onCheckedChange = { vm.trySend(CardListContract.Inputs.ToggleSelectCard(item.id)) },
                    modifier = Modifier.size(20.dp),
                )
        }
    }
}
