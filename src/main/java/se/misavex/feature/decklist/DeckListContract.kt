/*
 * Defines the deck list screen's immutable state, the inputs that ask for state changes or work,
 * and the one-off events the screen emits; the event handler in this package consumes those
 * events.
 */
package se.misavex.feature.decklist

import se.misavex.model.DeckItem
import se.misavex.shared.graphql.type.DeckSortingField
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState

object DeckListContract {
    /**
     * Only screenState must be given; by default the list is empty, the title filter is blank,
     * decks sort by title ascending and nothing is selected.
     */
    data class State(
        val screenState: ScreenState,
        val decks: List<DeckItem> = emptyList(),
        val languages: List<String> = listOf(),
        val tags: List<String> = listOf(),
        val title: String = "",
        val hasNext: Boolean = false,
        val sortingField: DeckSortingField = DeckSortingField.TITLE,
        val order: Order = Order.ASC,
        val selectedDecks: List<String> = listOf(),
    )

    sealed interface Inputs {
        data object CreateDeck : Inputs
        data object Search : Inputs
        data object StudySelectedDecks : Inputs
        data class SetDecks(val decks: List<DeckItem>) : Inputs
        data class SetHasNext(val hasNext: Boolean) : Inputs
        data class TitleChanged(val title: String) : Inputs
        data class SetSortingField(val sortingField: DeckSortingField) : Inputs
        data class SetOrder(val order: Order) : Inputs
        data class TagAdded(val tag: String) : Inputs
        data class TagRemoved(val tag: String) : Inputs
        data class ToggleSelectDeck(val id: String) : Inputs
        data object LoadMore : Inputs
        data class GetLanguages(val search: String? = null) : Inputs
        /**
         * The language flag defaults to false when only a deck id is passed.
         */
        data class GoToDeckDetail(val deckId: String, val language: Boolean = false) : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val destination: String) : Events
    }
}
