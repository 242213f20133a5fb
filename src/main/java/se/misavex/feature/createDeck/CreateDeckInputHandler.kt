/*
 * Handles the create-deck screen's inputs. Title edits update the title and its error flag, and
 * going back posts an event. Creating a deck checks the title, runs a GraphQL mutation, then posts
 * either an error notification or a navigation to the new deck. Every outcome leaves the view
 * model as an event, which the event handler turns into router calls or notifications. Only title
 * edits change the state.
 */
package se.misavex.feature.createDeck

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.queryParameter
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.CreateDeckMutation

internal typealias CreateDeckInputHandlerScope = InputHandlerScope<
        CreateDeckContract.Inputs,
        CreateDeckContract.Events,
        CreateDeckContract.State
        >

class CreateDeckInputHandler : InputHandler<
        CreateDeckContract.Inputs,
        CreateDeckContract.Events,
        CreateDeckContract.State
        > {
    // Hands off to handle so the when expression can take the scope as an ordinary parameter.
    override suspend fun CreateDeckInputHandlerScope.handleInput(input: CreateDeckContract.Inputs) = handle(this, input)

    private suspend fun handle(
        scope: InputHandlerScope<CreateDeckContract.Inputs,
                CreateDeckContract.Events,
                CreateDeckContract.State>,
        input: CreateDeckContract.Inputs
    ) = when (input) {
        CreateDeckContract.Inputs.CreateDeck -> {
            createDeck(scope)
        }
        CreateDeckContract.Inputs.GoBack -> {
            scope.postEvent(CreateDeckContract.Events.GoBack)
        }
        is CreateDeckContract.Inputs.SetTitle -> {
            // Blankness is recorded on every edit. createDeck checks the title itself, so an
            // untouched title is refused too.
            scope.updateState { it.copy(title = input.title, isError = input.title.isBlank()) }
        }
    }

    private suspend fun createDeck(
        scope: InputHandlerScope<CreateDeckContract.Inputs,
                CreateDeckContract.Events,
                CreateDeckContract.State>,
    ) {
        // One state snapshot supplies the title for both the blank check and the mutation.
        val state = scope.getCurrentState()

        // A blank title, typed or untouched, stops before any network call and only posts a
        // notification.
        if (state.title.isBlank()) {
            scope.postEvent(
                CreateDeckContract.Events.ShowNotification(
                    CreateDeckContract.Notifications.MustNotBeBlank
                )
            )
            return
        }

        val operation = CreateDeckMutation(state.title)

        // Suspends until the mutation response arrives; nothing here catches an exception it
        // throws.
        val data = GraphQL.execute(operation)
        val deck = data.createDeck

        // The createDeck result has two optional branches. Each is checked on its own, so a
        // response with neither branch set posts no event and the screen stays as it is.
        if (deck.onError != null) {
            scope.postEvent(
                CreateDeckContract.Events.ShowNotification(
                    CreateDeckContract.Notifications.ErrorCreatingDeck
                )
            )
        }
        val onDeck = deck.onDeck
        // On success with id 42, for example, the DeckDetail route gets the query parameter id=42
        // and replaces the create screen instead of being pushed above it.
        if (onDeck != null) {
            scope.postEvent(
                CreateDeckContract.Events.ReplaceTop(
                    AppScreen.DeckDetail
                        .directions()
                        .queryParameter("id", onDeck.id)
                        .build()
                )
            )
        }
    }
}
