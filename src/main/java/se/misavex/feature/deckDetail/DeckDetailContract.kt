/*
 * Defines the data types for a deck detail screen and nothing else: an immutable State snapshot,
 * Inputs describing requests into the screen, and Events describing one-off outputs. Notifications
 * are not sent on their own; they reach the outside only wrapped in Events.ShowNotification.
 */
package se.misavex.feature.deckDetail

import se.misavex.model.CardItem
import se.misavex.model.CardProperty
import se.misavex.util.ScreenState

object DeckDetailContract {

    /**
     * Only id has no default, so every State must be built with one. All other fields start empty
     * or false, with screenState set to Loading.
     */
    data class State(
        val screenState: ScreenState = ScreenState.Loading,
        val id: String,
        val cards: List<CardItem> = listOf(),
        val tags: List<String> = listOf(),
        val title: String = "",
        val public: Boolean = false,
        val userOwned: Boolean = false,
        val selectedCards: List<String> = listOf(),
        val invalidTag: Boolean = false,
        val invalidTitle: Boolean = false,
        val cardsHasNext: Boolean = false,
        val hiddenProperties: Set<CardProperty> = setOf(),
        val languageDeck: Boolean = false,
        val editTitleEnabled: Boolean = false,
        val originalTitle: String = "",
    )

    sealed interface Events {
        /**
         * Wraps exactly one Notifications value. This is the only Events member that carries a
         * notification.
         */
        data class ShowNotification(val notification: Notifications): Events

        /**
         * Events.GoBack and Inputs.GoBack share a simple name but are different types, so callers
         * must qualify them.
         */
        data object GoBack: Events

        data class NavigateTo(val destination: String): Events
    }

    sealed interface Notifications {
        data object InvalidTag: Notifications

        data object ErrorDeletingDeck: Notifications

        data object ErrorAddingTag: Notifications

        data object ErrorRemovingTag: Notifications

        data object ErrorChangingPublic: Notifications

        data object ErrorChangingTitle: Notifications

        data object ErrorRemovingCards: Notifications
    }

    sealed interface Inputs {
        data object Initialize: Inputs

        data class SetCards(val cards: List<CardItem>): Inputs

        data class SetTags(val tags: List<String>): Inputs

        data class SetTitle(val title: String): Inputs

        data class SetPublic(val public: Boolean): Inputs

        data object DeleteDeck: Inputs

        data object StudyDeck: Inputs

        data object GoBack: Inputs

        data class AddTag(val tag: String): Inputs

        data class RemoveTag(val tag: String): Inputs

        /**
         * The card id here is a String, matching the String entries of State.selectedCards.
         */
        data class ToggleSelectCard(val cardId: String): Inputs

        data object RemoveSelectedCards: Inputs

        data object ClearSelectedCards: Inputs

        data class EditCard(val cardId: String): Inputs

        data object CreateCard: Inputs

        data class UpdateTitle(val title: String): Inputs

        data class RemoveCard(val cardId: String): Inputs

        data object AddCard: Inputs

        data object GetCards: Inputs

        /**
         * Carries the value meant for State.cardsHasNext.
         */
        data class SetCardsHasNext(val hasNext: Boolean): Inputs

        /**
         * The target, State.hiddenProperties, is a Set, so a property can appear in it at most
         * once.
         */
        data class ToggleHiddenProperty(val property: CardProperty) : Inputs
    }
}
