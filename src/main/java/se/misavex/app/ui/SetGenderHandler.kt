/*
 * Forwards each edit of the gender text to the card-detail view model as a SetGender input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

class SetGenderHandler(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.trySend(CardDetailContract.Inputs.SetGender(value))
    }
}
