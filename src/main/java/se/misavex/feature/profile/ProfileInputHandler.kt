/*
 * Handles profile screen inputs in two ways. Navigation inputs only post events, which
 * ProfileEventHandler forwards to the router. Initialize queries the user's deck and card counts
 * over GraphQL and copies them into state.
 */
package se.misavex.feature.profile

import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.UserNumbersQuery

internal class ProfileInputHandler : InputHandler<
        ProfileContract.Inputs,
        ProfileContract.Events,
        ProfileContract.State> {

    override suspend fun
            InputHandlerScope<ProfileContract.Inputs, ProfileContract.Events, ProfileContract.State>
            .handleInput(
            input: ProfileContract.Inputs
        ) {
            when (input) {
                // The target route is built from the AppScreen entry itself, so it follows
                // whatever path that screen declares.
                ProfileContract.Inputs.GoToAccount ->
                    postEvent(ProfileContract.Events.NavigateTo(AppScreen.Account.directions().build()))
                ProfileContract.Inputs.GoToSettings ->
                    postEvent(ProfileContract.Events.NavigateTo(AppScreen.Settings.directions().build()))
                ProfileContract.Inputs.GoBack -> postEvent(ProfileContract.Events.NavigateBack)

                ProfileContract.Inputs.Initialize -> {
                    // The query runs inside the suspending handler, so the state update below
                    // happens only after the response arrives.
                    val response = GraphQL.execute(UserNumbersQuery())

                    // If onUser is null, updateState is skipped and the state keeps whatever
                    // counts it already held.
                    response.getUser.onUser?.let { user ->
                        updateState { state ->
                            state.copy(
                                deckCount = user.userDeckCount.onReturnInteger?.value ?: 0,
                                cardCount = user.userCardCount.onReturnInteger?.value ?: 0
                            )
                        }
                    }
                }

                ProfileContract.Inputs.GoToStatistics -> {
                    // Intentionally does nothing
                }
                ProfileContract.Inputs.GoToCalendar -> {
                    TODO()
                }
            }
        }
}
