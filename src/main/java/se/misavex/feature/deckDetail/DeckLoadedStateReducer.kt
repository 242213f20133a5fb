package se.misavex.feature.deckDetail

import se.misavex.model.CardItem
import se.misavex.repository.Settings
import se.misavex.shared.graphql.DeckQuery
import se.misavex.util.ScreenState

/**
 * Fills the loaded deck into state. A missing card list or tag list becomes an empty list, and
 * cardsHasNext copies hasNext, or is false when no card list came back.
 */
internal class DeckLoadedStateReducer(
    private val deck: DeckQuery.OnDeck
) : (DeckDetailContract.State) -> DeckDetailContract.State {
    override operator fun invoke(
        state: DeckDetailContract.State,
    ): DeckDetailContract.State {
        return state.copy(
            screenState = ScreenState.Success,
            title = deck.title,
            cards = deck.cards.cardItem.onCardList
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
                } ?: emptyList(),
            tags = deck.tags.onTagList?.list ?: emptyList(),
            public = deck.public,
            userOwned = deck.user.onUser?.id == Settings.getString(Settings.Key.USER_ID),
            cardsHasNext = deck.cards.cardItem.onCardList?.hasNext ?: false
        )
    }
}
