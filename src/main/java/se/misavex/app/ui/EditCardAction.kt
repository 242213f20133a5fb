/*
 * Sends an EditCard input carrying the card's id to the view model, drawing nothing.
 */
package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.model.CardItem

internal fun EditCardAction(vm: DeckDetailViewModel, card: CardItem) {
    vm.trySend(DeckDetailContract.Inputs.EditCard(card.id))
}
