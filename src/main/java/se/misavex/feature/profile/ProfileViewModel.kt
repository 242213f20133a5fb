/*
 * Assembles the profile screen's view model. The configuration carries the initial State, the
 * input handler and the name "Profile", and the event handler is bound to the shared router.
 * Processing runs in the supplied coroutine scope.
 */
package se.misavex.feature.profile

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

class ProfileViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
) : BasicViewModel<ProfileContract.Inputs, ProfileContract.Events, ProfileContract.State>(
    config = BallastViewModelConfiguration
        .Builder()
        .withViewModel(
            initialState = ProfileContract.State(),
            inputHandler = ProfileInputHandler(),
            name = "Profile"
        ).build(),
    eventHandler = ProfileEventHandler(router = router),
    coroutineScope = coroutineScope
)
