/*
 * Runs the recap contract as a Ballast view model in the caller's coroutine scope. State() is
 * built once here, so the recap shows StudyRepo's figures from the moment the view model is
 * constructed, and neither handler changes them.
 */
package se.misavex.feature.studyRecap

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope

class StudyRecapViewModel(
    coroutineScope: CoroutineScope,
) : BasicViewModel<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = StudyRecapContract.State(),
            inputHandler = StudyRecapInputHandler(),
            name = "StudyRecap",
        )
        .build(),
    eventHandler = StudyRecapEventHandler(),
    coroutineScope = coroutineScope,
)
