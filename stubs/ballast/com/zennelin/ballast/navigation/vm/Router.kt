// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast.navigation.vm

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.InputHandler
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.navigation.routing.Route
import com.zennelin.ballast.navigation.routing.RouterContract
import com.zennelin.ballast.navigation.routing.RoutingTable
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.withViewModel

/**
 * A router view model: its state is the back stack, starting with [initialRoute] alone.
 */
public fun <T : Route> BallastViewModelConfiguration.Builder.withRouter(
    routingTable: RoutingTable<T>,
    initialRoute: T,
): BallastViewModelConfiguration.TypedBuilder<RouterContract.Inputs<T>, RouterContract.Events<T>, RouterContract.State<T>> =
    withViewModel(
        initialState = RouterContract.State(listOf(routingTable.findMatch(initialRoute.directions().build()))),
        inputHandler = RouterInputHandler(routingTable),
        name = "Router",
    )

internal class RouterInputHandler<T : Route>(private val routingTable: RoutingTable<T>) :
    InputHandler<RouterContract.Inputs<T>, RouterContract.Events<T>, RouterContract.State<T>> {
    override suspend fun InputHandlerScope<RouterContract.Inputs<T>, RouterContract.Events<T>, RouterContract.State<T>>.handleInput(
        input: RouterContract.Inputs<T>
    ) {
        when (input) {
            is RouterContract.Inputs.GoToDestination ->
                updateState { RouterContract.State(it.backstack + routingTable.findMatch(input.destination)) }
            is RouterContract.Inputs.ReplaceTopDestination ->
                updateState { RouterContract.State(it.backstack.dropLast(1) + routingTable.findMatch(input.destination)) }
            // The first entry always stays.
            is RouterContract.Inputs.GoBack ->
                updateState { RouterContract.State(it.backstack.dropLast(input.steps.coerceIn(0, it.size - 1))) }
        }
    }
}
