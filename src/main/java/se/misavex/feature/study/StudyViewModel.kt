/*
 * Wires the study screen into a view model. The caller supplies the starting tab, the router and a
 * tab-change callback. Inputs go to StudyInputHandler, which changes state and calls onTabChange.
 * Events go to StudyEventHandler, which forwards back navigation to the router.
 */
package se.misavex.feature.study

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.router.RouterViewModel

/**
 * Processing runs in the supplied coroutine scope, and the name "Study" labels this view model in
 * its configuration.
 */
class StudyViewModel(
    coroutineScope: CoroutineScope,
    router: RouterViewModel,
    tab: StudyTab,
    onTabChange: (StudyTab) -> Unit,
) : BasicViewModel<StudyContract.Inputs, StudyContract.Events, StudyContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = StudyContract.State(tab = tab),
            inputHandler = StudyInputHandler(onTabChange = onTabChange),
            name = "Study",
        )
        .build(),
    eventHandler = StudyEventHandler(router = router),
    coroutineScope = coroutineScope,
)
