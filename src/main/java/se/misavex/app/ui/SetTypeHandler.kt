/*
 * Forwards each edit of the type text to the card-detail view model as a SetType input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

class SetTypeHandler(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.trySend(CardDetailContract.Inputs.SetType(value))
    }
}
