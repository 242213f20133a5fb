/*
 * Click handler that sends the GoBack input to the create-card view model each time it is invoked.
 */
package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel

internal class CreateCardGoBack(
    private val vm: CreateCardViewModel
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CreateCardContract.Inputs.GoBack)
    }
}
