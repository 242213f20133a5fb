/*
 * Text-change handler that copies the captured card with only the translation replaced by the
 * typed text.
 */
package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

internal class CardTranslationUpdate(
    private val vm: CreateCardViewModel,
    private val card: NewCard,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // For example, translation "a" edited to "ab" sends a card with translation "ab" and every
        // other field unchanged.
        vm.trySend(CreateCardContract.Inputs.SetCard(card.copy(translation = value)))
    }
}
