/*
 * Sends the same ToggleSelectCard input as SelectCardAction, for the card's id, to the view model.
 */
package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.model.CardItem

internal fun StartSelectCardAction(vm: DeckDetailViewModel, card: CardItem) {
    vm.trySend(DeckDetailContract.Inputs.ToggleSelectCard(card.id))
}
