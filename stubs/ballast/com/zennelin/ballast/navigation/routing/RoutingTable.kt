// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast.navigation.routing

public class RoutingTable<T : Route>(private val routes: List<T>) {
    /**
     * The first route, in table order, that [destinationUrl] fits.
     */
    internal fun findMatch(destinationUrl: String): Destination<T> {
        for (route in routes) {
            val parameters = route.matcher.match(destinationUrl) ?: continue
            return Destination.Match(route, destinationUrl, parameters)
        }
        return Destination.Mismatch(destinationUrl)
    }

    public companion object
}

public fun <T> RoutingTable.Companion.fromEnum(values: Array<T>): RoutingTable<T> where T : Enum<T>, T : Route =
    RoutingTable(values.toList())
