/*
 * Wraps the card detail view model as a String callback that forwards each plural edit as a
 * SetPlural input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

internal class SetPluralInput(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(newPlural: String) {
        vm.trySend(CardDetailContract.Inputs.SetPlural(newPlural))
    }
}
