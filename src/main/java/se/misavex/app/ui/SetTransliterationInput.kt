/*
 * Wraps the card detail view model as a String callback that forwards each transliteration edit as
 * a SetTransliteration input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

internal class SetTransliterationInput(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(newTransliteration: String) {
        vm.trySend(CardDetailContract.Inputs.SetTransliteration(newTransliteration))
    }
}
