/*
 * Handles a pick of one fixed language in the card-detail menu; each menu row holds its own
 * instance.
 */
package se.misavex.app.ui

import androidx.compose.runtime.MutableState
import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel
import se.misavex.value.Language

class SelectLanguageHandler(private val vm: CardDetailViewModel, private val option: Language, private val languageDropdownExpanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        // The flag is reset after the send, so the menu closes whatever trySend returns.
        vm.trySend(CardDetailContract.Inputs.SetLanguage(option))
        languageDropdownExpanded.value = false
    }
}
