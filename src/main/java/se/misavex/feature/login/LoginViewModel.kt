/*
 * Builds the login screen's view model from a Ballast configuration with a default State and a
 * LoginInputHandler, plus a LoginEventHandler bound to the given router and notification callback.
 * Inputs are processed in the supplied coroutine scope.
 */
package se.misavex.feature.login

import com.zennelin.ballast.BallastViewModel
import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.navigation.routing.RouterContract
import com.zennelin.ballast.withViewModel

import kotlinx.coroutines.CoroutineScope

import se.misavex.router.AppScreen

/**
 * The caller owns the scope, router and callback; this class only passes them on to the handlers.
 */
class LoginViewModel(
    coroutineScope: CoroutineScope,
    router: BallastViewModel<RouterContract.Inputs<AppScreen>, RouterContract.Events<AppScreen>, RouterContract.State<AppScreen>>,
    onNotification: (LoginContract.Notifications) -> Unit,
) : BasicViewModel<LoginContract.Inputs, LoginContract.Events, LoginContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = LoginContract.State(),
            inputHandler = LoginInputHandler(),
            name = "LoginScreen",
        )
        .build(),
    eventHandler = LoginEventHandler(router, onNotification),
    coroutineScope = coroutineScope
)
