/*
 * Callback that sends CreateCard to the card list view model on each invocation.
 */
package se.misavex.app.ui

import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

internal class CreateCardAction(
    private val vm: CardListViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CardListContract.Inputs.CreateCard)
    }
}
