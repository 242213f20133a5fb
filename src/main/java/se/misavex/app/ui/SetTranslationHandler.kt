/*
 * Forwards each edit of the translation text to the card-detail view model as a SetTranslation
 * input, unchanged.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

class SetTranslationHandler(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.trySend(CardDetailContract.Inputs.SetTranslation(value))
    }
}
