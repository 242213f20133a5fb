/*
 * Narrows the study model's deck ids to just this screen's deck, replacing any earlier set.
 */
package se.misavex.feature.deckDetail

import se.misavex.model.StudyModel

internal class SetDeckIdsUpdate(
	private val state: DeckDetailContract.State,
) : (StudyModel) -> StudyModel {
	override fun invoke(model: StudyModel): StudyModel =
		model.copy(deckIds = setOf(state.id))
}
