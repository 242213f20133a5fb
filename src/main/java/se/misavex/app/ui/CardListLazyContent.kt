/*
 * Fills a lazy column with the card list section: a heading first, then rows chosen by the view
 * model's screen state, then a bottom spacer last. An Error state shows a not-found message,
 * Loading shows placeholder rows, and Success shows a header item followed by one row per card.
 * Any other screen state leaves only the heading and spacer.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.FakeItem
import se.misavex.appResources.Res
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel
import se.misavex.util.ScreenState

fun LazyListScope.cardListItems(
    stateDelegate: State<CardListContract.State>,
    vm: CardListViewModel,
    paddingValues: PaddingValues,
) {
    val lazyColumn = this
    lazyColumn.item {
        Text(
            Res.string.card.format(2),
            modifier = Modifier.padding(bottom = 20.dp),
            style = MaterialTheme.typography.headlineSmall,
        )
    }
    val cardListState = stateDelegate.value.screenState
    // Error is matched by type, while Loading and Success are compared by equality.
    if (cardListState is ScreenState.Error) {
        lazyColumn.item { Text(Res.string.no_cards_found) }
    } else if (cardListState == ScreenState.Loading) {
        // Three fixed placeholder rows stand in for cards until loading finishes.
        lazyColumn.items(3) { FakeItem(Modifier.fillMaxWidth(0.9f)) }
    } else if (cardListState == ScreenState.Success) {
        lazyColumn.item { with(CardHeaderItem(stateDelegate, vm)) { Content() } }
        val cards = stateDelegate.value.cards
        val itemContent = ItemContent(cards, vm, stateDelegate)
        // One item per card, no key; the content type is looked up per card
        lazyColumn.items(
            cards.size,
            null,
            ItemContentTypeLookup(NoContentType, cards),
        ) { index -> with(itemContent) { Content(index) } }
    }
    // The spacer is added whatever the screen state and is sized from the given padding values.
    lazyColumn.item { with(BottomSpacerItem(paddingValues)) { Content() } }
}
