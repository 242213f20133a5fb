/*
 * Processes study inputs. GoBack is only re-posted as an event for StudyEventHandler to route,
 * while SetTab changes the selected tab in state and then reports it to the owner's callback.
 */
package se.misavex.feature.study

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope

internal class StudyInputHandler(
    private val onTabChange: (StudyTab) -> Unit,
) : InputHandler<StudyContract.Inputs, StudyContract.Events, StudyContract.State> {

    override suspend fun InputHandlerScope<StudyContract.Inputs, StudyContract.Events, StudyContract.State>.handleInput(
        input: StudyContract.Inputs,
    ) = when (input) {
        is StudyContract.Inputs.GoBack -> postEvent(StudyContract.Events.GoBack)
        is StudyContract.Inputs.SetTab -> {
            updateState { it.copy(tab = input.tab) }
            // The callback runs after the state update, so the owner learns of a tab the state
            // already holds; it fires even when the new tab equals the current one.
            onTabChange(input.tab)
        }
    }
}
