/*
 * Turns a fetched page of cards into state, marking the screen as loaded and recording whether
 * more pages follow.
 */
package se.misavex.feature.deckDetail

import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.util.ScreenState

internal class CardsLoadedUpdate(
	private val list: CardItem.OnCardList,
) : (DeckDetailContract.State) -> DeckDetailContract.State {
	/**
	 * Replaces the cards instead of appending, and resets the title to the deck id.
	 */
	override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State = list.hasNext.let {
		// Each GraphQL card fragment maps field by field to the model CardItem; `it` is the page's
		// hasNext flag.
		list.list.map { card ->
			se.misavex.model.CardItem(
				card.id,
				card.word,
				card.translation,
				card.transliteration,
				card.language,
				card.article,
			)
		}.let { cardItems ->
			state.copy(
				screenState = ScreenState.Success,
				cards = cardItems,
				title = state.id,
				cardsHasNext = it,
			)
		}
	}
}
