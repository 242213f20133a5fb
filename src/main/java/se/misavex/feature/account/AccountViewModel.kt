/*
 * Builds the account screen's view model by wiring AccountInputHandler for inputs and
 * AccountEventHandler for events into one Ballast configuration named Account, starting from a
 * default State.
 */
package se.misavex.feature.account

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.withViewModel
import com.zennelin.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

/**
 * The caller owns coroutineScope; router and onNotification are passed only to the event handler.
 */
class AccountViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
    onNotification: (AccountContract.Notifications) -> Unit
) : BasicViewModel<AccountContract.Inputs, AccountContract.Events, AccountContract.State>(
    config = BallastViewModelConfiguration.Builder().withViewModel(
        initialState = AccountContract.State(),
        inputHandler = AccountInputHandler(),
        name = "Account"
    ).build(),
    eventHandler = AccountEventHandler(router, onNotification),
    coroutineScope = coroutineScope
)
