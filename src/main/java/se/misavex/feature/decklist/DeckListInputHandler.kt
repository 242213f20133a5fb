/*
 * Turns deck-list screen inputs into state updates, navigation events and GraphQL fetches of the
 * user's decks and languages. handleInput dispatches each input. Simple setters copy the state,
 * Search replaces the list with a first page, and LoadMore appends the next page from a side job
 * that posts SetDecks and SetHasNext back as inputs. StudySelectedDecks splits the selected ids
 * into languages and deck ids, writes both to StudyRepo, then navigates. Languages are cached in
 * the handler after the first non-empty fetch and filtered by the search text.
 */
package se.misavex.feature.decklist

import com.apollographql.apollo3.api.Optional
import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.queryParameters
import se.misavex.error.NotFound
import se.misavex.feature.decklist.DeckListContract.Events
import se.misavex.feature.decklist.DeckListContract.Inputs
import se.misavex.feature.decklist.DeckListContract.State
import se.misavex.model.DeckItem
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.UserDecksQuery
import se.misavex.shared.graphql.UserLanguagesQuery
import se.misavex.shared.graphql.type.DeckSortingInput
import se.misavex.util.ScreenState
import se.misavex.value.Language

class DeckListInputHandler : InputHandler<Inputs, Events, State> {
    /**
     * Page size shared by the first-page fetch in getDecks and each loadMore request.
     */
    private val decksLimit = 50

    // User languages, fetched once and reused for filtering
    private var languages: List<String> = listOf()

    /**
     * Filter edits (tags, title, order, sorting field) only change state; decks are refetched with
     * those filters only when Search arrives.
     */
    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(input: Inputs) {
        when (input) {
            is Inputs.Search -> getDecks()
            is Inputs.TagAdded -> updateState { it.copy(tags = it.tags + input.tag) }
            is Inputs.TagRemoved -> updateState { it.copy(tags = it.tags - input.tag) }
            is Inputs.TitleChanged -> updateState { it.copy(title = input.title) }
            is Inputs.GoToDeckDetail -> goToDeckDetail(input)
            is Inputs.LoadMore -> loadMore()
            is Inputs.SetDecks -> updateState { it.copy(decks = input.decks) }
            is Inputs.SetHasNext -> updateState { it.copy(hasNext = input.hasNext) }
            is Inputs.SetOrder -> updateState { it.copy(order = input.order) }
            is Inputs.SetSortingField -> updateState { it.copy(sortingField = input.sortingField) }
            is Inputs.ToggleSelectDeck -> {
                // Flips membership of one id: with {a} selected, toggling a gives {} and toggling
                // b gives {a, b}.
                updateState {
                    it.copy(
                        selectedDecks = if (it.selectedDecks.contains(input.id)) {
                            it.selectedDecks - input.id
                        } else {
                            it.selectedDecks + input.id
                        },
                    )
                }
            }
            is Inputs.StudySelectedDecks -> studyDecks()
            is Inputs.CreateDeck -> postEvent(Events.NavigateTo(AppScreen.CreateDeck.directions().build()))
            is Inputs.GetLanguages -> getLanguages(input.search)
        }
    }

    /**
     * The selection can mix deck ids with language strings, and both are sent to the study screen
     * through StudyRepo.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.studyDecks() {
        val selectedDecks = getCurrentState()
            .selectedDecks

        // Ids that Language.fromString recognises become languages; mapNotNull drops the rest.
        val selectedLanguages = selectedDecks
            .mapNotNull { Language.fromString(it) }
            .toSet()

        // Everything not recognised as a language counts as a deck id, so each selected id lands
        // in exactly one of the two sets.
        val selectedDecksOnly = selectedDecks
            .filter { !Language.isLanguage(it) }
            .toSet()

        // Both StudyRepo updates finish before the navigation event is posted.
        StudyRepo.update { it.copy(deckIds = selectedDecksOnly) }
        StudyRepo.update { it.copy(languages = selectedLanguages) }

        postEvent(Events.NavigateTo(AppScreen.Study.directions().build()))
    }

    private suspend fun InputHandlerScope<Inputs, Events, State>.goToDeckDetail(
        input: Inputs.GoToDeckDetail,
    ) {
        // The id parameter is always set, while language=true is added only when the input's
        // language flag is true.
        val params = mutableMapOf<String, List<String>>()
        params["id"] = listOf(input.deckId)
        if (input.language) params["language"] = listOf("true")
        postEvent(Events.NavigateTo(AppScreen.DeckDetail.directions().queryParameters(params).build()))
    }

    /**
     * The state is read before the side job starts, so the posted list is this snapshot's decks
     * plus the new page.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.loadMore() {
        val state = getCurrentState()

        // Keyed "loadMore" so that getDecks can cancel it by name.
        sideJob("loadMore") {
            // Cursor paging: afterId is the last loaded deck's id, or absent when the list is
            // empty. A blank title and empty tags are sent as absent filters.
            val data = GraphQL.execute(
                UserDecksQuery(
                    afterId = Optional.presentIfNotNull(state.decks.lastOrNull()?.id),
                    limit = Optional.present(decksLimit),
                    sortBy = Optional.present(DeckSortingInput(state.sortingField, state.order)),
                    title = Optional.presentIfNotNull(if (state.title.isBlank()) null else state.title),
                    tags = Optional.presentIfNotNull(if (state.tags.isEmpty()) null else state.tags),
                ),
            )
            (data.getUser.onUser ?: return@sideJob)
                .userDecks
                .onDeckList?.let { decks ->
                    postInput(
                        Inputs.SetDecks(
                            state.decks + decks.list.map { item ->
                                DeckItem(
                                    id = item.id,
                                    title = item.title,
                                    progress = item.progress.onReturnInteger?.value,
                                    cardsAmount = item.cardCount.onReturnInteger?.value ?: 0,
                                )
                            },
                        ),
                    )
                    // The server's hasNext tells the screen whether another LoadMore can return
                    // more decks.
                    postInput(Inputs.SetHasNext(hasNext = decks.hasNext))
                }
        }
    }

    /**
     * Sends no afterId, so it always fetches the first page and replaces the deck list instead of
     * appending to it.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.getDecks() {
        updateState { it.copy(screenState = ScreenState.Loading) }
        val state = getCurrentState()
        // A load-more still running would append its page to the old list over these results.
        cancelSideJob("loadMore")

        val data = GraphQL.execute(
            UserDecksQuery(
                limit = Optional.present(decksLimit),
                sortBy = Optional.present(DeckSortingInput(state.sortingField, state.order)),
                title = Optional.presentIfNotNull(if (state.title.isBlank()) null else state.title),
                tags = Optional.presentIfNotNull(if (state.tags.isEmpty()) null else state.tags),
            ),
        )

        // Navigation to login is posted, but the method goes on; if onUser is also null it returns
        // with screenState still Loading.
        if (data.getUser.onError != null) postEvent(Events.NavigateTo(AppScreen.Login.routerFormat))

        (data.getUser.onUser ?: return)
            .userDecks
            .also { onDecks ->
                onDecks.onDeckList?.let { decks ->
                    updateState {
                        // A deck whose card count is not an integer result gets cardsAmount 0,
                        // while its progress stays null.
                        it.copy(
                            screenState = ScreenState.Success,
                            decks = decks.list.map { item ->
                                DeckItem(
                                    id = item.id,
                                    title = item.title,
                                    progress = item.progress.onReturnInteger?.value,
                                    cardsAmount = item.cardCount.onReturnInteger?.value ?: 0,
                                )
                            },
                            hasNext = decks.hasNext,
                        )
                    }
                }
                // Without a deck list, whether NotFound or another error, the error item shows.
                if (onDecks.onDeckList == null) updateState { it.copy(screenState = ScreenState.Error(NotFound)) }
            }
    }

    /**
     * The cache is filled only while it is empty, so a fetch that returns no languages is retried
     * on the next call.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>
        .getLanguages(search: String?) {
        if (languages.isEmpty()) {
            val data = GraphQL.execute(UserLanguagesQuery())

            data.getUser.onUser
                ?.userLanguages?.let { languages ->
                    this@DeckListInputHandler.languages = languages.onStringList?.list ?: listOf()
                }
        }

        // A null search shows every cached language; otherwise a case-insensitive substring match
        // is used, so "en" keeps "English".
        search?.let {
            updateState {
                it.copy(
                    languages = languages
                        .filter { language ->
                            language.contains(search, ignoreCase = true)
                        },
                )
            }
        } ?: updateState { it.copy(languages = languages) }
    }
}
