/*
 * Declares the create-card screen's contract: the state it holds, the inputs it accepts, the
 * one-off events it emits and the notifications those events can carry.
 */
package se.misavex.feature.createCard

import se.misavex.model.NewCard

object CreateCardContract {
    /**
     * A new state begins with one NewCard(0) in cards. deckId and deckName have no defaults, so
     * every construction must pass them, even when they are null.
     */
    data class State(
        val cards: List<NewCard> = listOf(NewCard(0)),
        val deckId: String?,
        val deckName: String?,
    )

    sealed interface Inputs {
        data object CreateCards: Inputs

        data object AddCard: Inputs

        data class RemoveCard(val id: Int): Inputs

        data class CopyCard(val id: Int): Inputs

        data object GoBack: Inputs

        data class SetCard(val card: NewCard): Inputs
    }

    /**
     * CreateCardEventHandler handles these events, mapping each one to a router input or to the
     * notification callback.
     */
    sealed interface Events {
        data object GoBack: Events

        data class NavigateTo(val destination: String): Events

        data class ReplaceTop(val destination: String): Events

        data class ShowNotification(val notification: Notifications): Events
    }

    sealed interface Notifications {
        data object ErrorCreatingCard: Notifications

        data object CardsCreated: Notifications

        data object ErrorAddingCardsToDeck: Notifications

        data object CardsAddedToDeck: Notifications

        data object MustNotBeBlank: Notifications
    }
}
