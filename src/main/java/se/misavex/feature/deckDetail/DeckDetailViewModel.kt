/*
 * Wires the deck detail screen into a Ballast view model. Inputs go to DeckDetailInputHandler,
 * which starts from a state seeded with the deck id and the language flag. Emitted events go to
 * DeckDetailEventHandler, which holds the router and the notification callback.
 */
package se.misavex.feature.deckDetail

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

/**
 * The caller supplies and owns coroutineScope, and the view model runs in it.
 */
class DeckDetailViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
    id: String,
    languageDeck: Boolean,
    onNotification: (DeckDetailContract.Notifications) -> Unit,
) : BasicViewModel<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>(
        config = BallastViewModelConfiguration.Builder()
            .withViewModel(
                inputHandler = DeckDetailInputHandler(),
                initialState = DeckDetailContract.State(
                    id = id,
                    languageDeck = languageDeck,
                ),
                name = "DeckDetail",
            )
            .build(),
        eventHandler = DeckDetailEventHandler(
            router,
            onNotification,
        ),
        coroutineScope = coroutineScope,
    )
