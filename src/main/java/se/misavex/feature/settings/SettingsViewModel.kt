/*
 * Builds the settings view model by combining a new State, a SettingsInputHandler and a
 * SettingsEventHandler in a Ballast BasicViewModel that runs in the given coroutine scope.
 */
package se.misavex.feature.settings

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

/**
 * The router view model goes only to the event handler, and the initial State reads the stored
 * preference when this view model is built.
 */
class SettingsViewModel(
    coroutineScope: CoroutineScope,
    routerViewModel: RouterViewModel
) : BasicViewModel<SettingsContract.Inputs, SettingsContract.Events, SettingsContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = SettingsContract.State(),
            inputHandler = SettingsInputHandler(),
            name = "Settings"
        )
        .build(),
    eventHandler = SettingsEventHandler(routerViewModel = routerViewModel),
    coroutineScope = coroutineScope
)
