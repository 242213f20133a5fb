/*
 * Click handler that asks the create-card view model to copy a card, passing only the captured
 * card's id.
 */
package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

internal class CopyCardAction(
    private val vm: CreateCardViewModel,
    private val card: NewCard,
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CreateCardContract.Inputs.CopyCard(card.id))
    }
}
