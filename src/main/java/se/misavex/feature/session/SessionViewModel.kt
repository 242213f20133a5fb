package se.misavex.feature.session

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.withViewModel
import com.zennelin.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

/**
 * The initial state is taken from StudyRepo at construction; Initialize must still be sent to
 * fill columns and answers.
 */
class SessionViewModel(
	coroutineScope: CoroutineScope,
	router : RouterViewModel
) : BasicViewModel<
	SessionContract.Inputs,
	SessionContract.Events,
	SessionContract.State,
	>(
	config = BallastViewModelConfiguration.Builder()
		.withViewModel(
			initialState = SessionContract.State(),
			inputHandler = SessionInputHandler(),
			name = "Session",
		)
		.build(),
	eventHandler = SessionEventHandler(router),
	coroutineScope = coroutineScope,
)
