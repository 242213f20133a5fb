/*
 * Builds the create-card view model: the initial State carries the optional deck id and name,
 * CreateCardInputHandler turns inputs into state changes and events, and CreateCardEventHandler
 * receives those events together with the router and the notification callback.
 */
package se.misavex.feature.createCard

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.withViewModel
import com.zennelin.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

/**
 * Each view model constructs its own input handler, so the draft id counter starts again at 1 for
 * every instance.
 */
class CreateCardViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
    deckId: String?,
    deckName: String?,
    onNotification: (CreateCardContract.Notifications) -> Unit,
) :
    BasicViewModel<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State>(
        config = BallastViewModelConfiguration.Builder()
            .withViewModel(
                CreateCardContract.State(deckId = deckId, deckName = deckName),
                inputHandler = CreateCardInputHandler(),
                name = "CreateCard"
            )
            .build(),
        eventHandler = CreateCardEventHandler(router, onNotification),
        coroutineScope = coroutineScope
    )
