/*
 * Handles study recap events, but the when has no branches, so every event is accepted and
 * ignored, with no inputs posted and no state touched.
 */
package se.misavex.feature.studyRecap

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope

class StudyRecapEventHandler : EventHandler<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State> {
    override suspend fun EventHandlerScope<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State>.handleEvent(
        event: StudyRecapContract.Events
    ) {
        when(event) {}
    }
}
