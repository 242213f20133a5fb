/*
 * Declares the message types for the card detail screen: the inputs it accepts, the one-off events
 * it emits, the notification kinds those events carry, and the state it holds.
 */
package se.misavex.feature.cardDetail

import kotlinx.datetime.LocalDateTime
import se.misavex.model.Card
import se.misavex.util.ScreenState
import se.misavex.value.Language

object CardDetailContract {
    /**
     * Object inputs carry no data and name whole actions such as saving, deleting or loading
     * stats, while each setter carries one edited value.
     */
    sealed interface Inputs {
        data object Initialize : Inputs
        data object NavigateBack : Inputs
        data object SaveCard : Inputs
        data object DeleteCard : Inputs
        data object LoadStats : Inputs
        data class SetWord(val word: String) : Inputs
        data class SetTranslation(val translation: String) : Inputs
        data class SetArticle(val article: String) : Inputs
        data class SetType(val type: String) : Inputs
        data class SetLanguage(val language: Language) : Inputs
        data class SetConjugation(val conjugation: String) : Inputs
        data class SetDeclension(val declension: String) : Inputs
        data class SetGender(val gender: String) : Inputs
        data class SetPlural(val plural: String) : Inputs
        data class SetTransliteration(val transliteration: String) : Inputs
        data class SetIpa(val ipa: String) : Inputs
        data class SetNotes(val notes: String) : Inputs
        /**
         * Carries a whole Card, unlike the setters above, which each carry one String or Language.
         */
        data class SetCard(val card: Card) : Inputs
    }
    sealed interface Events {
        data object NavigateBack : Events
        data class NavigateTo(val destination: String) : Events
        /**
         * Wraps one of the two Notifications below.
         */
        data class ShowNotification(val notification: Notifications) : Events
    }
    sealed interface Notifications {
        data object ErrorDeletingCard : Notifications
        data object ErrorUpdatingCard : Notifications
    }
    /**
     * Only id has no default, so it must be given; card starts null, and screenState and
     * statsLoading both start as Loading, so the card and its stats are tracked separately.
     */
    data class State(
        val screenState: ScreenState = ScreenState.Loading,
        val id: String,
        val card: Card? = null,
        val userOwned: Boolean = false,
        val statsLoading: ScreenState = ScreenState.Loading,
        val level: Int = 1,
        val attemptCount: Int = 0,
        val lastAttempt: LocalDateTime? = null,
    )
}
