/*
 * Declares the card list screen's contract: a State snapshot with defaults for everything but
 * screenState, the Inputs that set fields or request actions, and the Events and Notifications
 * that carry outcomes outward.
 */
package se.misavex.feature.cardList

import se.misavex.model.CardItem
import se.misavex.shared.graphql.type.CardSortingField
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState

object CardListContract {

	/**
	 * screenState has no default, so every construction must supply it, while sorting starts at
	 * WORD ascending; selectedCards holds Strings, matching the id carried by ToggleSelectCard.
	 */
	data class State(
		val screenState: ScreenState,
		val cards: List<CardItem> = emptyList(),
		val searchInput: String = "",
		val hasNext: Boolean = false,
		val sortingField: CardSortingField = CardSortingField.WORD,
		val order: Order = Order.ASC,
		val selectedCards: List<String> = emptyList(),
		val language: String = "",
	)

	/**
	 * Data objects carry no payload, while each data class carries the single value it sets or
	 * acts on.
	 */
	sealed interface Inputs {
		data object Search : Inputs
		data object LoadMore : Inputs
		data object ToggleSelectAll : Inputs
		data object CreateCard : Inputs

		data class ToggleSelectCard(val id: String) : Inputs
		data class AddCardsToDeck(val deckId: String) : Inputs
		data class GoToCardDetail(val cardId: String) : Inputs
		data class SetSearchInput(val searchInput: String) : Inputs
		data class SetSortingField(val sortingField: CardSortingField) : Inputs
		data class SetOrder(val order: Order) : Inputs
		data class SetCards(val cards: List<CardItem>) : Inputs
		data class SetHasNext(val hasNext: Boolean) : Inputs
		data class SetLanguage(val language: String) : Inputs
		data class SetScreenState(val screenState: ScreenState) : Inputs
	}

	sealed interface Events {
		data class NavigateTo(val destination: String) : Events
		data class ShowNotification(val notification: Notifications) : Events
	}

	/**
	 * Being sealed, an exhaustive when over Notifications needs only the one
	 * ErrorAddingCardsToDeck case.
	 */
	sealed interface Notifications {
		data object ErrorAddingCardsToDeck : Notifications
	}
}
