/*
 * Hosts app navigation as a Ballast view model whose routing table is built from every AppScreen
 * entry, with DeckList as the initial route. Navigation happens through inputs such as
 * GoToDestination, while the event handler ignores every router event. Constructing an instance
 * registers it with GraphQL, so a rejected token can redirect to the login screen.
 */
package se.misavex.router

import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.build
import com.zennelin.ballast.core.BasicViewModel
import com.zennelin.ballast.navigation.routing.RouterContract
import com.zennelin.ballast.navigation.routing.RoutingTable
import com.zennelin.ballast.navigation.routing.fromEnum
import com.zennelin.ballast.navigation.vm.withRouter
import kotlinx.coroutines.CoroutineScope
import se.misavex.repository.graphql.GraphQL

class RouterViewModel(
    viewModelScope: CoroutineScope,
    platform: String,
) : BasicViewModel<
        RouterContract.Inputs<AppScreen>,
        RouterContract.Events<AppScreen>,
        RouterContract.State<AppScreen>
        >(
    BallastViewModelConfiguration.Builder()
        .withRouter(
            RoutingTable.fromEnum<AppScreen>(AppScreen.entries.toTypedArray()),
            AppScreen.DeckList,
        )
        .build(),
    object : EventHandler<
            RouterContract.Inputs<AppScreen>,
            RouterContract.Events<AppScreen>,
            RouterContract.State<AppScreen>
            > {
        /**
         * Left empty, so router events are dropped and only inputs and state changes have an
         * effect.
         */
        override suspend fun EventHandlerScope<
                RouterContract.Inputs<AppScreen>,
                RouterContract.Events<AppScreen>,
                RouterContract.State<AppScreen>
                >.handleEvent(event: RouterContract.Events<AppScreen>) {
        }
    },
    viewModelScope,
) {
    // Each new instance overwrites the previous registration, so only the most recently
    // constructed router receives the login redirects.
    init { GraphQL.router = this }
}
