/*
 * Wraps the card detail view model as a String callback that forwards each notes edit as a
 * SetNotes input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

internal class SetNotesInput(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(newNotes: String) {
        vm.trySend(CardDetailContract.Inputs.SetNotes(newNotes))
    }
}
