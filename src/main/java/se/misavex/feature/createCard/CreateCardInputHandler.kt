/*
 * Drives the create-card screen: inputs edit a list of draft cards held in state, and CreateCards
 * validates them, creates them all with one GraphQL mutation, then either links the returned card
 * ids to the state's deck or reports success, and resets the form. Outcomes leave only as
 * ShowNotification events, and GoBack is forwarded as an event. The shared counter id gives each
 * new draft a fresh id that CopyCard, SetCard and RemoveCard match on.
 */
package se.misavex.feature.createCard

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import se.misavex.model.NewCard
import se.misavex.model.toInput
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AddCardsToDeckMutation
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.value.Language

class CreateCardInputHandler :
    InputHandler<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State> {
    /**
     * Next draft id, taken and increased by AddCard, CopyCard and the reset after creation; it
     * lives on this handler instance, not in State.
     */
    private var id = 1
    override suspend fun InputHandlerScope<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State>.handleInput(
        input: CreateCardContract.Inputs,
    ) = when (input) {
        CreateCardContract.Inputs.CreateCards -> createCards()
        CreateCardContract.Inputs.GoBack -> postEvent(CreateCardContract.Events.GoBack)
        CreateCardContract.Inputs.AddCard -> updateState {
            // Takes the language of the last card, or English when every card was removed.
            val newId = id++
            it.copy(
                cards = it.cards + NewCard(
                    id = newId,
                    language = it.cards.lastOrNull()?.language ?: Language.ENGLISH
                )
            )
        }

        is CreateCardContract.Inputs.CopyCard -> updateState {
            // The copy gets a fresh id so later SetCard or RemoveCard inputs hit only one of the
            // two; if no draft has input.id, the !! throws NullPointerException.
            val card = it.cards.firstOrNull { c -> c.id == input.id }?.let {
                val newId = id++
                it.copy(id = newId)
            }!!
            // The copy is appended at the end of the list, not next to its source.
            it.copy(cards = it.cards + card)
        }

        is CreateCardContract.Inputs.RemoveCard -> updateState { it.copy(cards = it.cards.filter { c -> c.id != input.id }) }
        is CreateCardContract.Inputs.SetCard -> updateState {
            it.copy(
                cards = it.cards.map {
                    // Swaps in the incoming draft where the ids match, keeping list order; with no
                    // match the list is unchanged.
                    if (it.id == input.card.id) {
                        input.card
                    } else {
                        it
                    }
                })
        }
    }

    private suspend fun InputHandlerScope<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State>.createCards() {
        val state = getCurrentState()
        // One blank word or translation blocks the whole batch and no mutation is sent; an empty
        // card list passes, since any is false on an empty list.
        if (state.cards.any { it.word.isBlank() || it.translation.isBlank() }) {
            postEvent(
                CreateCardContract.Events.ShowNotification(
                    CreateCardContract.Notifications.MustNotBeBlank
                )
            )
            return
        }

        val data = GraphQL.execute(CreateCardsMutation(state.cards.map { it.toInput() }))
        // On error only the notification is posted; the drafts stay in state untouched.
        if (data.createCards.onError != null) {
            postEvent(
                CreateCardContract.Events.ShowNotification(
                    CreateCardContract.Notifications.ErrorCreatingCard
                )
            )
        }
        if (data.createCards.onCardList != null) {
            if (state.deckId != null) {
                // Passes the created cards' ids in the order the response lists them.
                addCardsToDeck(data.createCards.onCardList.list.map { it.id })
            } else {
                postEvent(
                    CreateCardContract.Events.ShowNotification(
                        CreateCardContract.Notifications.CardsCreated
                    )
                )
            }

            // Reset the form to a single empty card, keeping the language of the first card
            updateState { st ->
                val newId = id++
                st.copy(
                    cards = listOf(
                        NewCard(
                            id = newId,
                            language = st.cards.firstOrNull()?.language ?: Language.ENGLISH
                        )
                    )
                )
            }
        }
    }

    private suspend fun InputHandlerScope<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State>.addCardsToDeck(
        cardIds: List<String>
    ) {
        val state = getCurrentState()
        // Reads deckId again from the current state; if it is null, returns without posting any
        // event.
        val deckId = state.deckId ?: return
        val data = GraphQL.execute(AddCardsToDeckMutation(deckId, cardIds))
        if (data.addCards.onError != null) {
            postEvent(
                CreateCardContract.Events.ShowNotification(
                    CreateCardContract.Notifications.ErrorAddingCardsToDeck
                )
            )
        }
        if (data.addCards.onDeck != null) {
            postEvent(
                CreateCardContract.Events.ShowNotification(
                    CreateCardContract.Notifications.CardsAddedToDeck
                )
            )
        }
    }
}
