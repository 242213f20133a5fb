/*
 * Renders one card row of the deck detail list: the card at a given index, drawn by CardItem with
 * swipe actions on both sides, a long-click handler and a checkbox in front. The list, view model
 * and screen state are fixed at construction and shared by every row. DeckDetailLazyListContent
 * builds one instance and calls Content for each index.
 */
package se.misavex.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import se.misavex.app.components.widgets.CardItem
import se.misavex.app.components.widgets.swipe.SwipeAction
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.model.CardItem as Card

/**
 * Content of a single card row with its swipe actions.
 */
class DeckDetailCardItemContent(
    private val items: List<Card>,
    private val vm: DeckDetailViewModel,
    private val state: State<DeckDetailContract.State>
) {

    /**
     * The index must be in 0 until items.size, or items[index] throws.
     */
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // There is one start-side action. rememberVectorPainter keeps the painter across
        // recompositions, but the action lists are rebuilt on each one.
        val itemStartSwipeActions = listOf(
            SwipeAction(
                rememberVectorPainter(Icons.Rounded.Done),
                onSwipe = { StartSelectCardAction(vm, item) }
            )
        )
        // The end side holds two actions, edit then delete, in that order.
        val itemEndSwipeActions = listOf(
            SwipeAction(
                rememberVectorPainter(Icons.Rounded.Edit),
                onSwipe = { EditCardAction(vm, item) }
            ),
            SwipeAction(
                rememberVectorPainter(Icons.Rounded.Delete),
                onSwipe = { RemoveCardAction(vm, item) }
            )
        )
        // Reading state.value here makes the row recompose when the hidden properties change.
        CardItem(
            card = item,
            hiddenProperties = state.value.hiddenProperties,
            startActions = itemStartSwipeActions,
            endActions = itemEndSwipeActions,
            onLongClick = { SelectCardAction(vm, item) },
            front = {
                DeckDetailCardCheckbox(
                    card = item,
                    deckDetailState = state,
                    vm = vm
                )
            }
        )
    }
}
