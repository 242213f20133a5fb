/*
 * Builds the rows of the deck detail lazy list from the screen state, with a title first, a bottom
 * spacer last and content chosen by the screen state in between. On success with cards it adds a
 * hidden-properties row and then one row per card, all rendered by one shared
 * DeckDetailCardItemContent.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.util.ScreenState

/**
 * Content of the deck detail list, chosen by the current screen state.
 */
internal class DeckDetailLazyListContent(
    private val state: State<DeckDetailContract.State>,
    private val vm: DeckDetailViewModel,
    private val padding: PaddingValues
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            DeckDetailTitleItem(deckDetailState = state)
        }
        // Any other screen state adds nothing, which leaves just the title and the spacer.
        when (state.value.screenState) {
            is ScreenState.Error -> {
                lazyColumn.item {
                    DeckDetailErrorContent()
                }
            }
            ScreenState.Loading -> {
                // While loading, the list shows six fixed placeholder rows.
                lazyColumn.items(6) {
                    DeckDetailLoadingItem()
                }
            }
            ScreenState.Success -> {
                val cards = state.value.cards
                if (cards.isEmpty()) {
                    lazyColumn.item {
                        DeckDetailNoCardsItem(vm = vm)
                    }
                } else {
                    lazyColumn.item {
                        DeckDetailHiddenPropertiesItem(
                            deckDetailState = state,
                            vm = vm
                        )
                    }
                    // For example, three cards give six items: the title, the hidden-properties
                    // row, three card rows and the spacer.
                    val cardContent = DeckDetailCardItemContent(cards, vm, state)
                    // A null key makes Compose key rows by their position, and the content type
                    // function returns null for every card.
                    lazyColumn.items(
                        cards.size,
                        null,
                        DeckDetailItemContentType(DeckDetailItemContentTypeDefault, cards)
                    ) { index ->
                        with(cardContent) { Content(index) }
                    }
                }
            }
            else -> Unit
        }
        // The spacer is added in every state and receives the padding passed at construction.
        lazyColumn.item {
            DeckDetailBottomSpacer(padding = padding)
        }
    }
}
