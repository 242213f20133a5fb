/*
 * Removes every card in state.selectedCards from the deck in one mutation and applies the deck the
 * server returns. An error posts a notification. A returned deck replaces the cards through
 * SetCards and then clears the selection.
 */
package se.misavex.feature.deckDetail

import com.zennelin.ballast.SideJobScope
import se.misavex.model.CardItem
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.RemoveCardsFromDeckMutation

internal suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.removeSelectedCards(
    state: DeckDetailContract.State
) {
    // An empty selection still sends the mutation, with an empty id list.
    val cards = GraphQL.execute(
        RemoveCardsFromDeckMutation(
            deckId = state.id,
            cardIds = state.selectedCards
        )
    ).removeCards

    if (cards.onError != null) {
        postEvent(DeckDetailContract.Events.ShowNotification(DeckDetailContract.Notifications.ErrorRemovingCards))
    }

    // Without a deck in the response the selection is kept
    val deck = cards.onDeck ?: return
    val deckCards = deck.cards.cardItem.onCardList
        ?.list
        ?.map {
            CardItem(
                id = it.id,
                word = it.word,
                translation = it.translation,
                transliteration = it.transliteration,
                language = it.language,
                article = it.article
            )
        } ?: emptyList()

    postInput(DeckDetailContract.Inputs.SetCards(cards = deckCards))
    // Posted after SetCards, so the refreshed list is queued before the selection is emptied.
    postInput(DeckDetailContract.Inputs.ClearSelectedCards)
}
