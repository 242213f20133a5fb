// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast.navigation.routing

public object RouterContract {
    /**
     * The back stack, oldest entry first; the last entry is the current destination.
     */
    public class State<T : Route>(public val backstack: List<Destination<T>>) :
        List<Destination<T>> by backstack

    public sealed class Inputs<T : Route> {
        public data class GoToDestination<T : Route>(public val destination: String) : Inputs<T>()

        public data class ReplaceTopDestination<T : Route>(public val destination: String) : Inputs<T>()

        public data class GoBack<T : Route>(public val steps: Int = 1) : Inputs<T>()
    }

    public sealed class Events<T : Route>
}

public fun <T : Route> RouterContract.State<T>.getCurrentDestinationOrNotFound(): Destination<T> =
    lastOrNull() ?: Destination.Mismatch("")
