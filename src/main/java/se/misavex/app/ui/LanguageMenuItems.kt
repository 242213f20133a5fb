/*
 * Builds the language menu rows, one DropdownMenuItem per Language entry in declaration order. The
 * card-detail overload sends SetLanguage, the create-card overload sends a whole card copy; both
 * then close the menu.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import se.misavex.feature.cardDetail.CardDetailViewModel
import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard
import se.misavex.value.Language

@Composable
fun ColumnScope.LanguageMenuItems(
    vm: CardDetailViewModel,
    languageDropdownExpanded: MutableState<Boolean>
) {
    // Each option gets its own SelectLanguageHandler, which sends that language and resets the
    // flag.
    Language.entries.forEach { option ->
        DropdownMenuItem(
            text = { LanguageItemText(option) },
            onClick = SelectLanguageHandler(vm, option, languageDropdownExpanded)
        )
    }
}

/**
 * The create-card form's menu: a pick sets the language of that one form's card.
 */
@Composable
fun ColumnScope.LanguageMenuItems(
    vm: CreateCardViewModel,
    card: NewCard,
    dropdownExpanded: MutableState<Boolean>,
) {
    // The copy keeps every other field of the card passed in at this composition and only swaps
    // its language.
    Language.entries.forEach { option ->
        DropdownMenuItem(
            text = { LanguageItemText(option) },
            onClick = {
                vm.trySend(CreateCardContract.Inputs.SetCard(card.copy(language = option)))
                dropdownExpanded.value = false
            }
        )
    }
}
