/*
 * Sends a one-card remove mutation for the current deck, then rebuilds the card list from the deck
 * the server sends back. An error result posts a notification. When a deck also comes back, its
 * cards are mapped to CardItem and posted through SetCards, so state changes only through that
 * follow-up input.
 */
package se.misavex.feature.deckDetail

import com.zennelin.ballast.SideJobScope
import se.misavex.model.CardItem
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.RemoveCardsFromDeckMutation

internal suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.removeCard(
    state: DeckDetailContract.State,
    input: DeckDetailContract.Inputs.RemoveCard
) {
    val cards = GraphQL.execute(
        RemoveCardsFromDeckMutation(
            deckId = state.id,
            cardIds = listOf(input.cardId)
        )
    ).removeCards

    // The error check does not return, so a response with both an error and a deck still updates
    // the cards.
    if (cards.onError != null) {
        postEvent(DeckDetailContract.Events.ShowNotification(DeckDetailContract.Notifications.ErrorRemovingCards))
    }

    val deck = cards.onDeck ?: return
    // A missing card list maps to an empty list, so SetCards then clears the shown cards.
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
}
