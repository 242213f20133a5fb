/*
 * Runs the card list screen: each input either posts a navigation or notification event, rewrites
 * one field of the screen state, toggles card selection, or starts a GraphQL call. Results from
 * the card queries come back as further inputs, such as SetCards, SetHasNext and SetScreenState,
 * and are not written to the state directly. getCards fetches the first page and replaces the
 * list. loadMore fetches the page after the last loaded card and appends it. Both take their
 * search, sort and language from the state as it is when they start, and getCards cancels any
 * running loadMore before it begins.
 */
package se.misavex.feature.cardList

import com.apollographql.apollo3.api.Optional
import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.queryParameter

import se.misavex.error.NotFound
import se.misavex.model.CardItem
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AddCardsToDeckMutation
import se.misavex.shared.graphql.UserCardsQuery
import se.misavex.shared.graphql.type.CardSortingInput
import se.misavex.util.ScreenState

class CardListInputHandler : InputHandler<CardListContract.Inputs, CardListContract.Events, CardListContract.State> {

    /**
     * Page size, sent as the query limit by both getCards and loadMore.
     */
    private val cardsLimit = 100

    override suspend fun InputHandlerScope<CardListContract.Inputs, CardListContract.Events, CardListContract.State>.handleInput(
        input: CardListContract.Inputs,
    ) {
        // Search and LoadMore only start fetching; their results return later through the Set
        // inputs handled in this same branch.
        when (input) {
            is CardListContract.Inputs.AddCardsToDeck -> addCardsToDeck(input)
            CardListContract.Inputs.CreateCard ->
                postEvent(
                    CardListContract.Events.NavigateTo(
                        AppScreen.CreateCard
                            .directions()
                            .build(),
                    ),
                )

            is CardListContract.Inputs.GoToCardDetail ->
                postEvent(
                    CardListContract.Events.NavigateTo(
                        AppScreen.CardDetail
                            .directions()
                            .queryParameter("id", input.cardId)
                            .build(),
                    ),
                )

            CardListContract.Inputs.LoadMore -> loadMore()
            CardListContract.Inputs.Search -> getCards()
            is CardListContract.Inputs.SetCards ->
                updateState { it.copy(cards = input.cards) }

            is CardListContract.Inputs.SetHasNext ->
                updateState { it.copy(hasNext = input.hasNext) }

            is CardListContract.Inputs.SetLanguage ->
                updateState { it.copy(language = input.language) }

            is CardListContract.Inputs.SetOrder ->
                updateState { it.copy(order = input.order) }

            is CardListContract.Inputs.SetScreenState ->
                updateState { it.copy(screenState = input.screenState) }

            is CardListContract.Inputs.SetSearchInput ->
                updateState { it.copy(searchInput = input.searchInput) }

            is CardListContract.Inputs.SetSortingField ->
                updateState { it.copy(sortingField = input.sortingField) }

            CardListContract.Inputs.ToggleSelectAll ->
                updateState {
                    // If every loaded card is already selected, all of them are deselected;
                    // otherwise only the missing ids are added. With cards {1,2,3} and selected
                    // {1}, the result is {1,2,3}, and a second toggle gives {}. Selected ids that
                    // are not among the loaded cards stay as they are.
                    val allCardIds = it.cards.map { card -> card.id }.toSet()
                    it.copy(
                        selectedCards = if (it.selectedCards.containsAll(allCardIds)) {
                            // With no cards loaded, allCardIds is empty, containsAll returns true,
                            // and removing an empty set leaves the selection unchanged.
                            it.selectedCards - allCardIds
                        } else {
                            // Only ids not already selected are added, so an id is never added
                            // twice.
                            it.selectedCards + (allCardIds - it.selectedCards.toSet())
                        },
                    )
                }

            is CardListContract.Inputs.ToggleSelectCard ->
                updateState {
                    // Adds the id if it is missing and removes it if present, so two taps cancel
                    // each other out.
                    it.copy(
                        selectedCards = if (it.selectedCards.contains(input.id)) {
                            it.selectedCards - input.id
                        } else {
                            it.selectedCards + input.id
                        },
                    )
                }
        }
    }

    private suspend fun InputHandlerScope<CardListContract.Inputs, CardListContract.Events, CardListContract.State>.addCardsToDeck(
        input: CardListContract.Inputs.AddCardsToDeck,
    ) {
        // The mutation runs directly in the handler rather than in a side job, so handleInput does
        // not return until it completes. It sends the current selection, which this method never
        // clears.
        val state = getCurrentState()
        val data = GraphQL
            .execute(
                AddCardsToDeckMutation(
                    deckId = input.deckId,
                    cardIds = state.selectedCards,
                ),
            ).addCards
        // The two result branches are checked independently. If neither is set, no event is posted
        // at all.
        if (data.onError != null) {
            postEvent(
                CardListContract.Events.ShowNotification(
                    CardListContract.Notifications.ErrorAddingCardsToDeck,
                ),
            )
        }
        // Navigation to the deck happens only when the server returns the deck, using the deck id
        // from the input and not one from the response.
        if (data.onDeck != null) {
            postEvent(
                CardListContract.Events.NavigateTo(
                    AppScreen.DeckDetail
                        .directions()
                        .queryParameter("id", input.deckId)
                        .build(),
                ),
            )
        }
    }

    private suspend fun InputHandlerScope<CardListContract.Inputs, CardListContract.Events, CardListContract.State>.loadMore() {
        // This snapshot is read before the side job starts, so the query uses the cards and
        // filters present at this moment.
        val state = getCurrentState()
        sideJob("loadMore") {
            // afterId is the id of the last loaded card and is left absent when the list is empty.
            // Blank search or language text is sent as absent rather than as an empty filter.
            val data = GraphQL
                .execute(
                    UserCardsQuery(
                        afterId = Optional.presentIfNotNull(state.cards.lastOrNull()?.id),
                        limit = Optional.present(cardsLimit),
                        sortBy = Optional.present(
                            CardSortingInput(
                                field = state.sortingField,
                                order = state.order,
                            ),
                        ),
                        search = Optional.presentIfNotNull(state.searchInput.takeIf { it.isNotBlank() }),
                        language = Optional.presentIfNotNull(state.language.takeIf { it.isNotBlank() }),
                    ),
                ).getUser.onUser ?: return@sideJob

            // If the user or the card list is missing, the job ends silently. Unlike getCards, it
            // posts no error state.
            val cards = data.userCards.cardItem.onCardList ?: return@sideJob
            val newCards = cards.list.map {
                CardItem(
                    id = it.id,
                    word = it.word,
                    translation = it.translation,
                    transliteration = it.transliteration,
                    language = it.language,
                    article = it.article,
                )
            }
            // The new page is appended to the snapshot list. For example, 100 loaded cards plus a
            // returned page of 100 gives a SetCards with 200. Any cards set by other inputs after
            // the snapshot are replaced.
            postInput(
                CardListContract.Inputs.SetCards(
                    state.cards + newCards,
                ),
            )
            // hasNext comes from the server for this page and tells the screen whether another
            // LoadMore can fetch more.
            postInput(
                CardListContract.Inputs.SetHasNext(
                    cards.hasNext,
                ),
            )
        }
    }

    private suspend fun InputHandlerScope<CardListContract.Inputs, CardListContract.Events, CardListContract.State>.getCards() {
        // Loading is set before the state is read, so the snapshot below already carries it.
        updateState {
            it.copy(
                screenState = ScreenState.Loading,
            )
        }
        val state = getCurrentState()
        // A load-more still running would append its page to the old list over these results.
        cancelSideJob("loadMore")
        // There is no afterId here, so the query always starts from the first page with the
        // current filters.
        sideJob("getCards") {
            // A missing user makes the job post an error state and stop before any cards are
            // touched.
            val data = GraphQL
                .execute(
                    UserCardsQuery(
                        limit = Optional.present(cardsLimit),
                        sortBy = Optional.present(
                            CardSortingInput(
                                field = state.sortingField,
                                order = state.order,
                            ),
                        ),
                        search = Optional.presentIfNotNull(state.searchInput.takeIf { it.isNotBlank() }),
                        language = Optional.presentIfNotNull(state.language.takeIf { it.isNotBlank() }),
                    ),
                ).getUser.onUser
                ?: return@sideJob postInput(CardListContract.Inputs.SetScreenState(ScreenState.Error(NotFound)))

            val cardsList = data.userCards.cardItem.onCardList
            if (cardsList != null) {
                val cards = cardsList.list.map {
                    CardItem(
                        id = it.id,
                        word = it.word,
                        translation = it.translation,
                        transliteration = it.transliteration,
                        language = it.language,
                        article = it.article,
                    )
                }
                // The list is set before Success, so the success state is applied after the new
                // cards are already in place.
                postInput(CardListContract.Inputs.SetCards(cards))
                postInput(CardListContract.Inputs.SetScreenState(ScreenState.Success))
                // hasNext is set last, and only for a successful result. An error result leaves
                // the previous value in place.
                postInput(
                    CardListContract.Inputs.SetHasNext(
                        hasNext = cardsList.hasNext,
                    ),
                )
            }
            // Without a card list, whether NotFound or another error, the error row replaces the
            // loading rows.
            if (cardsList == null) {
                postInput(CardListContract.Inputs.SetScreenState(ScreenState.Error(NotFound)))
            }
        }
    }
}
