/*
 * Fetches one page of cards. Language decks use a per-user query filtered by language, and other
 * decks use a per-deck query. Both queries page from the id of the last card in state and use the
 * handler's cardsLimit. Both post SetCards and then SetCardsHasNext.
 */
package se.misavex.feature.deckDetail

import com.apollographql.apollo3.api.Optional
import com.zennelin.ballast.SideJobScope
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.DeckCardsQuery
import se.misavex.shared.graphql.UserCardsQuery

// Loads the next page of cards after the last loaded card and appends it to the state.
internal class GetCardsJob(
	private val state: DeckDetailContract.State,
	private val handler: DeckDetailInputHandler,
) : suspend (SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>) -> Unit {
	override suspend operator fun invoke(
		scope: SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>,
	) {
		// For a language deck, the state id is sent as the language argument, not as a deck id.
		if (state.languageDeck) {
			GraphQL.execute(
				UserCardsQuery(
					afterId = state.cards.lastOrNull()?.id.let(Optional.Companion::presentIfNotNull),
					limit = handler.cardsLimit.let(Optional.Companion::present),
					language = state.id.let(Optional.Companion::present),
				),
			).getUser.onUser?.userCards?.cardItem?.onCardList?.let {
				it.list.map { card ->
					se.misavex.model.CardItem(
						card.id,
						card.word,
						card.translation,
						card.transliteration,
						card.language,
						card.article,
					)
				}.let { cards -> state.cards + cards }.let(DeckDetailContract.Inputs::SetCards)
					.let { input -> scope.postInput(input) }
				scope.postInput(DeckDetailContract.Inputs.SetCardsHasNext(it.hasNext))
			}
		} else {
			GraphQL.execute(
				DeckCardsQuery(
					state.id,
					state.cards.lastOrNull()?.id.let(Optional.Companion::presentIfNotNull),
					handler.cardsLimit.let(Optional.Companion::present),
				),
			).getDeck.onDeck?.let {
				// A missing card list maps to an empty page, so SetCards reposts the existing
				// cards unchanged.
				it.cards.cardItem.onCardList?.list?.map { card ->
					se.misavex.model.CardItem(
						card.id,
						card.word,
						card.translation,
						card.transliteration,
						card.language,
						card.article,
					)
				}.orEmpty().let { cards -> state.cards + cards }.let(DeckDetailContract.Inputs::SetCards)
					.let { input -> scope.postInput(input) }

				// A missing card list counts as having no next page.
				scope.postInput(DeckDetailContract.Inputs.SetCardsHasNext(it.cards.cardItem.onCardList?.hasNext == true))
			}
		}
	}
}
