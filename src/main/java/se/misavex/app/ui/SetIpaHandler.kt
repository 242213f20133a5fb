/*
 * Forwards each edit of the IPA text to the card-detail view model as a SetIpa input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

class SetIpaHandler(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.trySend(CardDetailContract.Inputs.SetIpa(value))
    }
}
