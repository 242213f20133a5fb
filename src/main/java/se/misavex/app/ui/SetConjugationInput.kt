/*
 * Wraps the card detail view model as a String callback that forwards each conjugation edit as a
 * SetConjugation input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

internal class SetConjugationInput(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(newConjugation: String) {
        vm.trySend(CardDetailContract.Inputs.SetConjugation(newConjugation))
    }
}
