/*
 * Builds the view model for the deck list screen. It starts in the Loading screen state and routes
 * each input to DeckListInputHandler. Emitted events go to DeckListEventHandler, which is given
 * the router.
 */
package se.misavex.feature.decklist

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel
import se.misavex.util.ScreenState

/**
 * The caller supplies the coroutine scope the view model runs in. The name "DeckList" labels this
 * instance in its configuration.
 */
class DeckListViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel
) : BasicViewModel<DeckListContract.Inputs, DeckListContract.Events, DeckListContract.State>(
    config = BallastViewModelConfiguration
        .Builder()
        .withViewModel(
            initialState = DeckListContract.State(ScreenState.Loading),
            inputHandler = DeckListInputHandler(),
            name = "DeckList"
        )
        .build(),
    eventHandler = DeckListEventHandler(router),
    coroutineScope = coroutineScope,
)
