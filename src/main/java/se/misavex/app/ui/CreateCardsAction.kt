/*
 * Wraps a view model as a no-argument function that sends the CreateCards input whenever invoked.
 */
package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel

internal class CreateCardsAction(private val vm: CreateCardViewModel) : () -> Unit {
    override fun invoke() {
        vm.trySend(CreateCardContract.Inputs.CreateCards)
    }
}
