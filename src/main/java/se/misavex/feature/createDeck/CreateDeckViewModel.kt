/*
 * Assembles the create-deck view model. It starts from an empty, error-free State and routes
 * inputs through CreateDeckInputHandler. Posted events go to an event handler bound to the given
 * router and notification callback. All of this work runs in the coroutine scope the caller
 * supplies.
 */
package se.misavex.feature.createDeck

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.withViewModel
import com.zennelin.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

class CreateDeckViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
    onNotification: (CreateDeckContract.Notifications) -> Unit,
) : BasicViewModel<
        CreateDeckContract.Inputs,
        CreateDeckContract.Events,
        CreateDeckContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = CreateDeckContract.State(),
            inputHandler = CreateDeckInputHandler(),
            name = "CreateDeck"
        )
        .build(),
    eventHandler = CreateDeckEventHandler(
        router = router,
        onNotification = onNotification
    ),
    coroutineScope = coroutineScope
)
