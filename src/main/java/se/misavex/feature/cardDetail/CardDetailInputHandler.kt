/*
 * Drives the card detail screen. It loads a card by the id already held in state, applies field
 * edits to the in-memory copy only, and sends the whole card back through an update mutation on
 * save. Delete and update results are turned into notification or navigation events. Each network
 * path reads `state.id` from the current state, so that id must be set before any of these inputs
 * arrive. Stats load separately, gated by `statsLoading`.
 */
package se.misavex.feature.cardDetail

import com.apollographql.apollo3.api.Optional
import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import se.misavex.error.NotFound
import se.misavex.model.Card
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.CardQuery
import se.misavex.shared.graphql.CardStatsQuery
import se.misavex.shared.graphql.DeleteCardMutation
import se.misavex.shared.graphql.UpdateCardMutation
import se.misavex.util.ScreenState

class CardDetailInputHandler :
    InputHandler<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State> {

    override suspend fun InputHandlerScope<
                CardDetailContract.Inputs,
                CardDetailContract.Events,
                CardDetailContract.State>.handleInput(
        input: CardDetailContract.Inputs
    ) {
        when (input) {
            is CardDetailContract.Inputs.Initialize -> initialize()
            is CardDetailContract.Inputs.SetCard -> updateState {
                // Replaces the whole card at once, unlike the per-field setters below, which each
                // change one field.
                it.copy(card = input.card)
            }

            is CardDetailContract.Inputs.SaveCard -> save()
            is CardDetailContract.Inputs.SetTranslation -> updateState {
                // Every field setter goes through `it.card?.copy`, so an edit made before a card
                // is loaded (card is null) is dropped and card stays null; nothing is sent to the
                // server until SaveCard.
                it.copy(card = it.card?.copy(translation = input.translation))
            }

            is CardDetailContract.Inputs.SetWord -> updateState {
                it.copy(card = it.card?.copy(word = input.word))
            }

            is CardDetailContract.Inputs.SetArticle -> updateState {
                it.copy(card = it.card?.copy(article = input.article))
            }

            is CardDetailContract.Inputs.SetConjugation -> updateState {
                it.copy(card = it.card?.copy(conjugation = input.conjugation))
            }

            is CardDetailContract.Inputs.SetDeclension -> updateState {
                it.copy(card = it.card?.copy(declension = input.declension))
            }

            is CardDetailContract.Inputs.SetGender -> updateState {
                it.copy(card = it.card?.copy(gender = input.gender))
            }

            is CardDetailContract.Inputs.SetIpa -> updateState {
                it.copy(card = it.card?.copy(ipa = input.ipa))
            }

            is CardDetailContract.Inputs.SetLanguage -> updateState {
                it.copy(card = it.card?.copy(language = input.language))
            }

            is CardDetailContract.Inputs.SetNotes -> updateState {
                it.copy(card = it.card?.copy(notes = input.notes))
            }

            is CardDetailContract.Inputs.SetTransliteration -> updateState {
                it.copy(card = it.card?.copy(transliteration = input.transliteration))
            }

            is CardDetailContract.Inputs.SetType -> updateState {
                it.copy(card = it.card?.copy(type = input.type))
            }

            is CardDetailContract.Inputs.SetPlural -> updateState {
                it.copy(card = it.card?.copy(plural = input.plural))
            }

            is CardDetailContract.Inputs.NavigateBack -> postEvent(CardDetailContract.Events.NavigateBack)
            is CardDetailContract.Inputs.DeleteCard -> delete()
            is CardDetailContract.Inputs.LoadStats -> loadStats()
        }
    }

    private suspend fun InputHandlerScope<
                CardDetailContract.Inputs,
                CardDetailContract.Events,
                CardDetailContract.State>.loadStats() {
        val state = getCurrentState()
        // Fetches only while statsLoading is Loading; once it holds Success or Error, later
        // LoadStats inputs return early and do not refetch.
        if (state.statsLoading != ScreenState.Loading) return
        val data = GraphQL.execute(CardStatsQuery(state.id)).getCard
        val card = data.onCard
        // A null onCard means the query returned something other than a card, and that case is
        // always reported as NotFound.
        if (card == null) {
            updateState { it.copy(statsLoading = ScreenState.Error(NotFound)) }
        } else {
            updateState {
                // Missing values fall back to defaults: a card with no integer level and no
                // attempts gets level 1 and attemptCount 0, and lastAttempt stays null.
                it.copy(
                    statsLoading = ScreenState.Success,
                    level = card.level.onReturnInteger?.value ?: 1,
                    attemptCount = card.attemptCount.onReturnInteger?.value ?: 0,
                    lastAttempt = card.lastAttempt.onReturnLocalDateTime?.value
                )
            }
        }
    }

    private suspend fun InputHandlerScope<
                CardDetailContract.Inputs,
                CardDetailContract.Events,
                CardDetailContract.State>.delete() {
        val state = getCurrentState()
        val data = GraphQL.execute(DeleteCardMutation(state.id)).deleteCard
        // The error and card checks are independent and neither touches state. An error posts a
        // notification and leaves the user on the screen, while a returned card navigates back.
        if (data.onError != null) {
            postEvent(CardDetailContract.Events.ShowNotification(CardDetailContract.Notifications.ErrorDeletingCard))
        }
        if (data.onCard != null) {
            postEvent(CardDetailContract.Events.NavigateBack)
        }
    }

    private suspend fun InputHandlerScope<
                CardDetailContract.Inputs,
                CardDetailContract.Events,
                CardDetailContract.State>.save() {
        val state = getCurrentState()

        // presentIfNotNull sends only non-null fields, so if card is null only the id goes out.
        // The language is sent as its name lower-cased; for example, a name of "SWEDISH" becomes
        // "swedish".
        val data = GraphQL.execute(UpdateCardMutation(
            id = state.id,
            word = Optional.presentIfNotNull(state.card?.word),
            transliteration = Optional.presentIfNotNull(state.card?.transliteration),
            translation = Optional.presentIfNotNull(state.card?.translation),
            language = Optional.presentIfNotNull(state.card?.language?.name?.lowercase()),
            ipa = Optional.presentIfNotNull(state.card?.ipa),
            type = Optional.presentIfNotNull(state.card?.type),
            gender = Optional.presentIfNotNull(state.card?.gender),
            conjugation = Optional.presentIfNotNull(state.card?.conjugation),
            declension = Optional.presentIfNotNull(state.card?.declension),
            article = Optional.presentIfNotNull(state.card?.article),
            plural = Optional.presentIfNotNull(state.card?.plural),
            notes = Optional.presentIfNotNull(state.card?.notes),
        )).updateCard

        // The error notification does not stop this method. The two returns below then end it when
        // no card or cardDetail came back, so the user keeps their unsaved edits on screen.
        if (data.onError != null) {
            postEvent(CardDetailContract.Events.ShowNotification(CardDetailContract.Notifications.ErrorUpdatingCard))
        }

        val card = data.onCard ?: return
        val cardDetail = card.cardDetail ?: return

        // The saved card from the server replaces the local copy before NavigateBack is posted.
        updateState {
            it.copy(
                screenState = ScreenState.Success,
                card = Card(cardDetail),
            )
        }
        postEvent(CardDetailContract.Events.NavigateBack)
    }

    private suspend fun InputHandlerScope<
                CardDetailContract.Inputs,
                CardDetailContract.Events,
                CardDetailContract.State>.initialize() {
        val state = getCurrentState()
        val card = GraphQL.execute(CardQuery(state.id)).getCard
        // Any error result is shown as NotFound. This check does not return, so if onCard were
        // also present, the Success update below would run later and win.
        if (card.onError != null) {
            updateState { it.copy(screenState = ScreenState.Error(NotFound)) }
        }

        card.onCard?.let { onCard ->
            updateState {
                it.copy(
                    screenState = ScreenState.Success,
                    card = Card(onCard.cardDetail),
                    userOwned = onCard.user.onUser?.id == Settings.getString(Settings.Key.USER_ID)
                )
            }
        }
    }
}
