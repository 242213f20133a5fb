/*
 * Handles study recap inputs, but the when matches no case, so every input is dropped and this
 * handler never replaces the initial State.
 */
package se.misavex.feature.studyRecap

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope

class StudyRecapInputHandler : InputHandler<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State> {
    override suspend fun InputHandlerScope<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State>.handleInput(
        input: StudyRecapContract.Inputs
    ) {
        when(input) {}
    }
}
