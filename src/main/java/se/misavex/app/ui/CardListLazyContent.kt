package se.misavex.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel
import se.misavex.util.ScreenState

class CardListLazyContent(
    private val stateDelegate: State<CardListContract.State>,
    private val vm: CardListViewModel,
    private val paddingValues: PaddingValues,
) : Function1<LazyListScope, Unit> {
    /**
     * Rows always come in this order: a leading item, the rows for the current state, then a
     * trailing item built from paddingValues.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = `ComposableSingletons$CardListContentKt`.INSTANCE.`getLambda_6$composeApp_release`())
        // Error is matched by type, Loading and Success by equality; any other state adds no
        // middle rows.
        val cardListState = stateDelegate.value.screenState
        if (cardListState is ScreenState.Error) {
            lazyColumn.item(content = `ComposableSingletons$CardListContentKt`.INSTANCE.`getLambda_7$composeApp_release`())
        } else if (cardListState == ScreenState.Loading) {
            // Three placeholder rows are shown while loading.
            lazyColumn.items(3, itemContent = `ComposableSingletons$CardListContentKt`.INSTANCE.`getLambda_9$composeApp_release`())
        } else if (cardListState == ScreenState.Success) {
            lazyColumn.item(content = composableLambdaInstance(-650479639, true, `CardListContentKt$CardListContent$5$1$2$1`(stateDelegate, vm)))
            // With no cards, only the item above is added.
            val cards = stateDelegate.value.cards
            // One item per card, no key; the content type is looked up per card
            lazyColumn.items(
                cards.size,
                null,
                `CardListContentKt$CardListContent$5$1$2$invoke$$inlined$items$default$3`(
                    `CardListContentKt$CardListContent$5$1$2$invoke$$inlined$items$default$1`.INSTANCE,
                    cards
                ),
                composableLambdaInstance(-632812321, true, `CardListContentKt$CardListContent$5$1$2$invoke$$inlined$items$default$4`(cards, vm, stateDelegate))
            )
        }
        lazyColumn.item(content = composableLambdaInstance(-1336000416, true, `CardListContentKt$CardListContent$5$1$2$3`(paddingValues)))
    }
}
