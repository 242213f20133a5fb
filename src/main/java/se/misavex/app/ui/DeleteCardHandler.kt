/*
 * Sends DeleteCard to the card-detail view model, then sets deleteDialog to false, closing the
 * dialog whatever trySend returns.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState
import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

class DeleteCardHandler(private val vm: CardDetailViewModel, private val deleteDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        vm.trySend(CardDetailContract.Inputs.DeleteCard)
        deleteDialog.value = false
    }
}
