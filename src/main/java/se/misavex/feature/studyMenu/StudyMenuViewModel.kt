/*
 * Builds the study menu view model in the caller's coroutine scope. It starts from a State filled
 * from StudyRepo, pairs a new input handler, which keeps its own fetched cards, with an event
 * handler that sends navigation to the given router.
 */
package se.misavex.feature.studyMenu

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.withViewModel
import com.zennelin.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

class StudyMenuViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel
) : BasicViewModel<
        StudyMenuContract.Inputs,
        StudyMenuContract.Events,
        StudyMenuContract.State
>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = StudyMenuContract.State(),
            inputHandler = StudyMenuInputHandler(),
            name = "StudyMenu",
        )
        .build(),
    eventHandler = StudyMenuEventHandler(router),
    coroutineScope = coroutineScope,
)
