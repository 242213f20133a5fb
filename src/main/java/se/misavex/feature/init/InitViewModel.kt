/*
 * Assembles the init view model. The given app version becomes the initial state, inputs go to
 * InitInputHandler, and events go to an InitEventHandler that wraps the caller's notification
 * callback.
 */
package se.misavex.feature.init

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Building the view model does not start the version check. A caller must send CheckVersion before
 * any comparison or notification happens.
 */
class InitViewModel(
    coroutineScope: CoroutineScope,
    appVersion: String,
    onNotification: (InitContract.Notifications) -> Unit
) : BasicViewModel<InitContract.Inputs, InitContract.Events, InitContract.State>(
    config = BallastViewModelConfiguration
        .Builder()
        .withViewModel(
            initialState = InitContract.State(appVersion),
            inputHandler = InitInputHandler(),
            name = "Init"
        )
        .build(),
    eventHandler = InitEventHandler(
        onNotification
    ),
    coroutineScope = coroutineScope,
)
