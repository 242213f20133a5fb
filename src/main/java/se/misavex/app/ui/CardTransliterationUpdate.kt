package se.misavex.app.ui

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

/**
 * Sends a copy of the captured card with only transliteration replaced.
 */
internal class CardTransliterationUpdate(
    private val vm: CreateCardViewModel,
    private val card: NewCard,
) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.trySend(CreateCardContract.Inputs.SetCard(card.copy(transliteration = value)))
    }
}
