/*
 * Wraps the card detail view model as a String callback that forwards each declension edit as a
 * SetDeclension input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

internal class SetDeclensionInput(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(newDeclension: String) {
        vm.trySend(CardDetailContract.Inputs.SetDeclension(newDeclension))
    }
}
