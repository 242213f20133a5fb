package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

/**
 * Sends a copy of the captured card with only type replaced, unvalidated.
 */
internal class CardTypeUpdate(
    private val vm: CreateCardViewModel,
    private val card: NewCard,
) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.trySend(CreateCardContract.Inputs.SetCard(card.copy(type = value)))
    }
}
