/*
 * Assembles the bookmarks view model from the contract's default state, which loads bookmarked
 * cards from StudyRepo, plus the input handler that builds card-detail routes and the event
 * handler that sends them to the router.
 */
package se.misavex.feature.studyBookmarks

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

/**
 * Unlike StudyViewModel, it takes no initial data or callback; its cards come only from the
 * state's default.
 */
class StudyBookmarksViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
) : BasicViewModel<StudyBookmarksContract.Inputs, StudyBookmarksContract.Events, StudyBookmarksContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = StudyBookmarksContract.State(),
            inputHandler = StudyBookmarksInputHandler(),
            name = "StudyBookmarks",
        )
        .build(),
    eventHandler = StudyBookmarksEventHandler(router = router),
    coroutineScope = coroutineScope,
)
