/*
 * Routes each deck-detail input to one of four kinds of work: a reducer update, a navigation or
 * notification event, an inline GraphQL call, or a named side job. Field setters and selection
 * toggles go straight to reducer objects. Tag, card-removal, card-fetch and visibility changes
 * capture a snapshot of the state and hand it to a side job. Loading, title updates and deletion
 * await GraphQL inside the handler and post results through updateState or postEvent. Navigation
 * targets are built from AppScreen directions, with query parameters where the next screen needs
 * the card or deck.
 */
package se.misavex.feature.deckDetail

import com.apollographql.apollo3.api.Optional
import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.queryParameter
import com.zennelin.ballast.navigation.routing.queryParameters
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.DeckQuery
import se.misavex.shared.graphql.DeleteDeckMutation
import se.misavex.shared.graphql.UpdateDeckMutation
import se.misavex.shared.graphql.UserCardsQuery

class DeckDetailInputHandler : InputHandler<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State> {
  /**
   * Page size sent as the limit in both initial card queries; GetCardsJob receives this whole
   * handler along with the state.
   */
  internal val cardsLimit = 100
  override suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.handleInput(
      input: DeckDetailContract.Inputs
  ) = when (input) {
    is DeckDetailContract.Inputs.Initialize -> initialize()
    is DeckDetailContract.Inputs.SetCards -> updateState(SetCardsUpdate(input))
    is DeckDetailContract.Inputs.SetTags -> updateState(SetTagsUpdate(input))
    is DeckDetailContract.Inputs.SetTitle -> updateState(SetTitleUpdate(input))
    is DeckDetailContract.Inputs.SetPublic -> setPublic(input)
    is DeckDetailContract.Inputs.AddTag -> addTag(input)
    is DeckDetailContract.Inputs.RemoveTag -> removeTag(input)
    is DeckDetailContract.Inputs.UpdateTitle -> updateTitle(input)
    is DeckDetailContract.Inputs.DeleteDeck -> deleteDeck()
    is DeckDetailContract.Inputs.EditCard ->
        postEvent(
            DeckDetailContract.Events.NavigateTo(
                AppScreen.CardDetail.directions()
                    .queryParameter("id", input.cardId)
                    .build()))

    // AddCard navigates to the card list with no query parameters, so the deck id is not carried
    // along.
    DeckDetailContract.Inputs.AddCard ->
        postEvent(DeckDetailContract.Events.NavigateTo(AppScreen.CardList.directions().build()))
    is DeckDetailContract.Inputs.RemoveCard -> removeCard(input)
    is DeckDetailContract.Inputs.GetCards -> getCards()
    is DeckDetailContract.Inputs.SetCardsHasNext -> updateState(SetCardsHasNextUpdate(input))
    DeckDetailContract.Inputs.RemoveSelectedCards -> removeSelectedCards()
    is DeckDetailContract.Inputs.ToggleSelectCard -> toggleSelectCard(input)
    is DeckDetailContract.Inputs.ToggleHiddenProperty -> toggleHiddenProperty(input)
    is DeckDetailContract.Inputs.ClearSelectedCards -> updateState(ClearSelectedCardsUpdate)
    is DeckDetailContract.Inputs.CreateCard -> {
      // The deck's id and title are sent as query parameters so the create screen can associate
      // the new card with this deck.
      val state = getCurrentState()
      postEvent(
          DeckDetailContract.Events.NavigateTo(
              AppScreen.CreateCard.directions()
                  .queryParameters(
                      mapOf(
                          "id" to listOf(state.id),
                          "title" to listOf(state.title),
                      ))
                  .build()))
    }
    is DeckDetailContract.Inputs.GoBack -> postEvent(DeckDetailContract.Events.GoBack)
    is DeckDetailContract.Inputs.StudyDeck ->
        getCurrentState().let {
          // Language decks write a language selection to StudyRepo, other decks write deck ids;
          // the repo is updated before the Study navigation event is posted.
          if (it.languageDeck) {
            StudyRepo.update(SetLanguageUpdate(it))
          } else {
            StudyRepo.update(SetDeckIdsUpdate(it))
          }
          postEvent(DeckDetailContract.Events.NavigateTo(AppScreen.Study.directions().build()))
        }
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.toggleHiddenProperty(
      input: DeckDetailContract.Inputs.ToggleHiddenProperty
  ) {
    updateState(ToggleHiddenPropertyReducer(input))
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.getCards() {
    val state = getCurrentState()
    // The job works from the state captured at dispatch, not from later changes.
    sideJob("getCards", GetCardsJob(state, this@DeckDetailInputHandler))
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.deleteDeck() {
    val state = getCurrentState()
    // Both result branches are checked independently; if neither is present, no event is posted.
    val result = GraphQL.execute(DeleteDeckMutation(state.id)).deleteDeck
    result.onError?.let {
      postEvent(
          DeckDetailContract.Events.ShowNotification(
              DeckDetailContract.Notifications.ErrorDeletingDeck))
    }
    // A successful delete leaves this screen by navigating to the deck list.
    result.onDeck?.let {
      postEvent(DeckDetailContract.Events.NavigateTo(AppScreen.DeckList.directions().build()))
    }
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.toggleSelectCard(
      input: DeckDetailContract.Inputs.ToggleSelectCard
  ) {
    updateState(ToggleSelectCardReducer(input))
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.removeSelectedCards() {
    val state = getCurrentState()
    // The selected cards are read from this snapshot, so selections toggled after dispatch do not
    // affect the running job.
    sideJob("removeCards") { removeSelectedCards(state) }
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.updateTitle(
      input: DeckDetailContract.Inputs.UpdateTitle
  ) {
    // The snapshot is taken before the title changes; only its id is used for the mutation.
    val state = getCurrentState()
    // A blank title is not sent to the server
    if (input.title.isBlank()) {
      // Marks the title invalid and returns before any local title change or server call.
      updateState { it.copy(invalidTitle = true) }
      return
    }
    // The local title is set before the mutation returns; on an error result it stays changed and
    // only a notification is shown.
    updateState { it.copy(title = input.title) }
    val result = GraphQL.execute(UpdateDeckMutation(state.id, Optional.present(input.title))).updateDeck
    result.onError?.let {
      postEvent(
          DeckDetailContract.Events.ShowNotification(
              DeckDetailContract.Notifications.ErrorChangingTitle))
    }
    // invalidTitle is cleared only when the server returns the deck.
    result.onDeck?.let { _ ->
      updateState { it.copy(invalidTitle = false) }
    }
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.removeTag(
      input: DeckDetailContract.Inputs.RemoveTag
  ) {
    val state = getCurrentState()
    sideJob("removeTag") { removeTag(state, input) }
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.removeCard(
      input: DeckDetailContract.Inputs.RemoveCard
  ) {
    val state = getCurrentState()
    sideJob("removeCard") { removeCard(state, input) }
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.setPublic(
      input: DeckDetailContract.Inputs.SetPublic
  ) {
    // The visibility change is applied locally first, and the already-updated state is what the
    // side job receives.
    val state = updateStateAndGet(SetPublicStateReducer(input))
    sideJob("changePublic") { setPublic(state, input) }
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.addTag(
      input: DeckDetailContract.Inputs.AddTag
  ) {
    // A blank tag only shows a notification; no job starts and the state is unchanged.
    if (input.tag.isBlank()) {
      postEvent(
          DeckDetailContract.Events.ShowNotification(
              DeckDetailContract.Notifications.InvalidTag))
      return
    }
    val state = getCurrentState()
    sideJob("addTag", AddTagJob(state, input))
  }

  private suspend fun InputHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.initialize() {
    val state = getCurrentState()
    // Language decks load their cards through the user's cards instead of the deck query
    if (state.languageDeck) {
      // The deck id is passed as the language filter, and every step of the result chain is
      // null-checked; if any step is null, no state update happens.
      GraphQL.execute(
              UserCardsQuery(
                  language = Optional.present(state.id),
                  limit = Optional.present(cardsLimit),
              ))
          .getUser
          .onUser
          ?.userCards
          ?.cardItem
          ?.onCardList
          ?.let { onCardList -> updateState(CardsLoadedUpdate(onCardList)) }
    } else {
      val result = GraphQL.execute(DeckQuery(state.id, Optional.present(cardsLimit))).getDeck
      // An error result marks the deck as not found; a deck result fills the state, and both are
      // checked separately.
      result.onError?.let { updateState(NotFoundUpdate) }
      result.onDeck?.let { onDeck ->
        updateState(DeckLoadedStateReducer(onDeck))
      }
    }
  }
}
