/*
 * Handles study menu inputs: setters copy a value into State, FetchCards loads cards in the
 * background, and StartSession turns the loaded cards into a session. Cards stay in the handler's
 * private cards field between FetchCards and StartSession, so a session started before a fetch
 * finishes uses whatever list the field then holds. StartSession writes the menu's settings into
 * StudyRepo, picks cards, and posts a navigation event that the event handler passes to the
 * router.
 */
package se.misavex.feature.studyMenu

import com.apollographql.apollo3.api.Optional
import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import se.misavex.feature.studyMenu.StudyMenuContract.Events
import se.misavex.feature.studyMenu.StudyMenuContract.Inputs
import se.misavex.feature.studyMenu.StudyMenuContract.State
import se.misavex.model.Card
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.StudyDeckCardsQuery
import se.misavex.shared.graphql.StudyLanguageCardsQuery
import se.misavex.value.Language

class StudyMenuInputHandler : InputHandler<Inputs, Events, State> {
    /**
     * Last fetched cards in shuffled order; empty until the first FetchCards completes, and
     * replaced entirely by each later fetch.
     */
    private var cards = listOf<Card>()
    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(input: Inputs) {
        when (input) {
            is Inputs.GoBack -> postEvent(Events.GoBack)
            is Inputs.SetCardAmount -> updateState {it.copy(cardAmount = input.amount)}
            is Inputs.SetRandomColumns -> updateState {it.copy(randomColumns = input.value)}
            is Inputs.SetSmartMode -> updateState {it.copy(smartMode = input.value)}

            is Inputs.SetTranslationColumn -> updateState {it.copy(translationColumn = input.value)}
            is Inputs.SetTransliterationColumn -> updateState {it.copy(transliterationColumn = input.value)}
            is Inputs.SetWordColumn -> updateState {it.copy(wordColumn = input.value)}
            is Inputs.FetchCards -> fetchCards()
            is Inputs.SetLoadedCards -> updateState {it.copy(loadedCards = input.value)}
            is Inputs.SetLoading -> updateState {it.copy(loading = input.value)}
            is Inputs.SetStudyMode -> updateState {it.copy(studyMode = input.value)}
            is Inputs.ResumeSession -> postEvent(Events.NavigateTo(AppScreen.Session.directions().build()))
            is Inputs.StartSession -> {
                // The repository is reset before the menu's settings are copied in. The card
                // selection below reads smartMode and cardAmount back from StudyRepo, so it
                // depends on this copy having run.
                StudyRepo.reset()

                val oldState = getCurrentState()

                StudyRepo.update {
                    it.copy(
                        cardAmount = oldState.cardAmount,
                        randomColumns = oldState.randomColumns,
                        smartMode = oldState.smartMode,

                        wordColumn = oldState.wordColumn,
                        transliterationColumn = oldState.transliterationColumn,
                        translationColumn = oldState.translationColumn,

                        studyMode = oldState.studyMode
                    )
                }

                // In smart mode, lower-level cards are more likely to be picked
                val filteredCardList =
                    if (StudyRepo.smartMode)
                        cards.filter {
                            // A card without a level counts as level 1, each card is kept
                            // independently with the listed chance, and levels outside 1 to 5 are
                            // never kept. With cardAmount 20 and 100 level-1 cards, about 80 pass
                            // and the first 20 are used; if few pass, the session holds fewer than
                            // cardAmount cards.
                            when (it.level ?: 1) {
                                1 -> Random.nextInt(1..100) <= 80
                                2 -> Random.nextInt(1..100) <= 60
                                3 -> Random.nextInt(1..100) <= 30
                                4 -> Random.nextInt(1..100) <= 10
                                5 -> Random.nextInt(1..100) <= 5
                                else -> false
                            }
                        }.take(StudyRepo.cardAmount)
                    else cards.take(StudyRepo.cardAmount)

                StudyRepo.update {
                    it.copy(
                        cards = filteredCardList
                    )
                }

                postEvent(
                    Events.NavigateTo(AppScreen.Session.directions().build())
                )
            }
        }
    }

    private suspend fun InputHandlerScope<Inputs, Events, State>.fetchCards() =
        sideJob("fetchCards") {
            // A side job cannot update state directly, so loading and the card count go back
            // through posted inputs.
            postInput(Inputs.SetLoading(true))

            val allCards = mutableSetOf<Card>()

            val jobs = mutableSetOf<Deferred<Set<Card>>>()

            // Every deck and language is fetched concurrently; allCards is still empty when these
            // start, so each fetch begins at its first page with no afterId.
            StudyRepo.deckIds.forEach { deckId ->
                jobs += async { fetchDeckCards(deckId, allCards) }
            }

            StudyRepo.languages.forEach { language ->
                jobs += async { fetchLanguageCards(language, allCards) }
            }

            // Merging into a set drops cards equal to one already collected, such as one reached
            // through both a deck and a language.
            jobs.awaitAll().forEach { allCards += it }

            cards = allCards.shuffled()

            postInput(Inputs.SetLoadedCards(cards.size))

            postInput(Inputs.SetLoading(false))
        }

    private suspend fun fetchDeckCards(deckId: String, cards: Set<Card>): Set<Card> {
        // The cursor is the id of the last card in the accumulated set, which keeps insertion
        // order, so each request continues after the previous page.
        val after = cards.lastOrNull()?.id

        val data = GraphQL.execute(
            StudyDeckCardsQuery(
                id = deckId,
                afterId = Optional.presentIfNotNull(after)
            )
        )

        // Recurses once per page while hasNext is true, so a three-page deck makes three requests;
        // if the deck or card list is missing from the response, the cards gathered so far are
        // returned unchanged.
        return data.getDeck.onDeck?.cards?.onCardList?.let { (edges, hasNext) ->
            val newCardsList = cards + edges.filterNotNull().map { edge ->
                Card(
                    cardDetail = edge.cardDetail,
                    level = edge.level.onReturnInteger?.value,
                    lastAttempt = edge.lastAttempt.onReturnLocalDateTime?.value
                )
            }

            // Keep requesting pages while hasNext is true, carrying the accumulated set forward.
            if (hasNext) fetchDeckCards(deckId, newCardsList) else newCardsList
        } ?: cards
    }

    private suspend fun fetchLanguageCards(
        language: Language,
        cards: Set<Card>
    ): Set<Card> {
        val after = cards.lastOrNull()?.id

        // Pages through the user's cards for the lowercased language name, following the same
        // cursor and hasNext rule as the deck fetch.
        val data = GraphQL.execute(
            StudyLanguageCardsQuery(
                afterId = Optional.presentIfNotNull(after),
                language = language.name.lowercase()
            )
        )

        return data.getUser.onUser?.userCards?.onCardList?.let { (edges, hasNext) ->
            val newCardsList = cards + edges.map { edge ->
                Card(
                    cardDetail = edge.cardDetail,
                    level = edge.level.onReturnInteger?.value,
                    lastAttempt = edge.lastAttempt.onReturnLocalDateTime?.value
                )
            }

            if (hasNext) fetchLanguageCards(language, newCardsList) else newCardsList
        } ?: cards
    }
}
