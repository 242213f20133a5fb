/*
 * Sends a ToggleSelectCard input for the card's id to the view model and returns nothing.
 */
package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.model.CardItem

internal fun SelectCardAction(vm: DeckDetailViewModel, card: CardItem) {
    vm.trySend(DeckDetailContract.Inputs.ToggleSelectCard(card.id))
}
