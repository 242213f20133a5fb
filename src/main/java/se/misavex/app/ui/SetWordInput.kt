/*
 * Wraps the card detail view model as a String callback that forwards each word edit as SetWord.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

internal class SetWordInput(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(newWord: String) {
        vm.trySend(CardDetailContract.Inputs.SetWord(newWord))
    }
}
