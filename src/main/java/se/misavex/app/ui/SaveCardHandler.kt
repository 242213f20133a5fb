/*
 * Sends SaveCard to the card-detail view model when invoked; the input carries no card data.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

class SaveCardHandler(private val vm: CardDetailViewModel) : () -> Unit {
    override fun invoke() {
        vm.trySend(CardDetailContract.Inputs.SaveCard)
    }
}
