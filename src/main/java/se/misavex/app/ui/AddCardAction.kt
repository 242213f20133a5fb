/*
 * Reusable click handler that sends the AddCard input to the given create-card view model.
 */
package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel

internal class AddCardAction(
    private val vm: CreateCardViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CreateCardContract.Inputs.AddCard)
    }
}
