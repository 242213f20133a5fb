/*
 * Builds the register screen's view model from a default RegisterContract.State. Inputs go to
 * RegisterInputHandler under the name "Register", and events go to RegisterEventHandler along with
 * the router and notification callback. All of it runs in the given coroutine scope.
 */
package se.misavex.feature.register

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

class RegisterViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
    onNotification: (RegisterContract.Notifications) -> Unit,
) : BasicViewModel<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            RegisterContract.State(),
            RegisterInputHandler(),
            "Register",
        )
        .build(),
    eventHandler = RegisterEventHandler(router, onNotification),
    coroutineScope = coroutineScope,
)
