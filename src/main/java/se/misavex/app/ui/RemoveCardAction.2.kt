package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.model.CardItem

/**
 * The removal is sent by id, with no confirmation step here.
 */
internal fun RemoveCardAction(vm: DeckDetailViewModel, card: CardItem) {
    vm.trySend(DeckDetailContract.Inputs.RemoveCard(card.id))
}
