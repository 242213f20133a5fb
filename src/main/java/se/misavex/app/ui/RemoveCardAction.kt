package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

/**
 * Requests removal by id only; the card's other fields are ignored.
 */
internal class RemoveCardAction(
    private val vm: CreateCardViewModel,
    private val card: NewCard,
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CreateCardContract.Inputs.RemoveCard(card.id))
    }
}
