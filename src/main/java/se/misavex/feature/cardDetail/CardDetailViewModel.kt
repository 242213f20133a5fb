/*
 * Builds the card-detail view model. The card id seeds the initial state, inputs go to
 * CardDetailInputHandler, and events go to a CardDetailEventHandler built from the router and
 * notification callback.
 */
package se.misavex.feature.cardDetail

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.withViewModel
import com.zennelin.ballast.core.BasicViewModel

import kotlinx.coroutines.CoroutineScope

import se.misavex.router.RouterViewModel

/**
 * The view model runs in the scope the caller passes in rather than creating its own, so its
 * lifetime follows that scope.
 */
class CardDetailViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
    id: String,
    onNotification: (CardDetailContract.Notifications) -> Unit
) : BasicViewModel<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = CardDetailContract.State(
                id = id
            ),
            inputHandler = CardDetailInputHandler(),
            name = "CardDetail"
        )
        .build(),
    eventHandler = CardDetailEventHandler(router, onNotification),
    coroutineScope = coroutineScope
)
