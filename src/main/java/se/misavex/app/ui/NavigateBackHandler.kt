/*
 * Sends NavigateBack to the card-detail view model when invoked; it changes no local state.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

class NavigateBackHandler(private val vm: CardDetailViewModel) : () -> Unit {
    override fun invoke() {
        vm.trySend(CardDetailContract.Inputs.NavigateBack)
    }
}
