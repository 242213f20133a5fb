/*
 * Assembles the card-list screen's view model. A Ballast configuration holds the initial state and
 * the input handler, and an event handler sends navigation and notifications outward. Everything
 * runs in the coroutine scope the caller passes in.
 */
package se.misavex.feature.cardList

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.withViewModel
import com.zennelin.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.feature.cardList.CardListContract.Events
import se.misavex.feature.cardList.CardListContract.Inputs
import se.misavex.router.RouterViewModel
import se.misavex.util.ScreenState

/**
 * The screen always starts in ScreenState.Loading. The router and the notification callback are
 * passed straight through to CardListEventHandler.
 */
class CardListViewModel (
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
    onNotification: (CardListContract.Notifications) -> Unit
): BasicViewModel<Inputs, Events, CardListContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = CardListContract.State(ScreenState.Loading),
            inputHandler = CardListInputHandler(),
            name = "CardList"
        )
        .build(),
    eventHandler = CardListEventHandler(
        router = router,
        onNotification = onNotification
    ),
    coroutineScope = coroutineScope
)
