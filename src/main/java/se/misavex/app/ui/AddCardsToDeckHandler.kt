/*
 * Wraps the card list view model so that each received string is sent to it as an
 * add-cards-to-deck input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

class AddCardsToDeckHandler(private val vm: CardListViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this.vm.trySend(CardListContract.Inputs.AddCardsToDeck(it))
    }
}
