/*
 * Sets the study model's languages to the one language parsed from the state id. If parsing yields
 * null, the !! throws.
 */
package se.misavex.feature.deckDetail

import se.misavex.model.StudyModel
import se.misavex.value.Language

internal class SetLanguageUpdate(
	private val state: DeckDetailContract.State,
) : (StudyModel) -> StudyModel {
	override fun invoke(model: StudyModel): StudyModel =
		model.copy(languages = setOf(Language.fromString(state.id)!!))
}
