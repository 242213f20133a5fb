package se.misavex.app.ui

import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

/**
 * The top bar's edit button: opens the card list, where cards are picked for a deck.
 */
internal class DeckDetailTopBarAction(
    private val vm: DeckDetailViewModel
) : Function0<Unit> {

    override fun invoke() {
        vm.trySend(DeckDetailContract.Inputs.AddCard)
    }
}
