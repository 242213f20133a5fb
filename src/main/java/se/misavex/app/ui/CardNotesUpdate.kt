/*
 * Text-change handler that sends the view model a copy of the captured card with only its notes
 * replaced by the typed text.
 */
package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

internal class CardNotesUpdate(
    private val vm: CreateCardViewModel,
    private val card: NewCard,
) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.trySend(CreateCardContract.Inputs.SetCard(card.copy(notes = value)))
    }
}
