/*
 * Removes a card by its id: a click-handler class for the create-card view model, and a function
 * for the deck-detail one.
 */
package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.model.CardItem
import se.misavex.model.NewCard

internal class RemoveCardAction(
    private val vm: CreateCardViewModel,
    private val card: NewCard,
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CreateCardContract.Inputs.RemoveCard(card.id))
    }
}

/**
 * Sends as soon as it is called, so to use it as a handler it must be wrapped in a lambda.
 */
internal fun RemoveCardAction(vm: DeckDetailViewModel, card: CardItem) {
    vm.trySend(DeckDetailContract.Inputs.RemoveCard(card.id))
}
