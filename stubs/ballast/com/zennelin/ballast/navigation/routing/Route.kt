// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast.navigation.routing

import java.net.URLDecoder

public interface Route {
    public val matcher: RouteMatcher
    public val annotations: Set<RouteAnnotation>
}

public interface RouteAnnotation

/**
 * Parsed from a route format such as "/app/deck?id={!}&language={?}": the path before "?" must
 * equal the destination's path, and each query parameter written {!} must be present; {?} marks
 * an optional one.
 */
public class RouteMatcher private constructor(
    internal val path: String,
    private val requiredParameters: Set<String>,
) {
    /**
     * The decoded query parameters of [destinationUrl], or null when it does not fit this route.
     */
    internal fun match(destinationUrl: String): Map<String, List<String>>? {
        if (destinationUrl.substringBefore("?") != path) return null
        val parameters = parseQuery(destinationUrl.substringAfter("?", ""))
        return if (parameters.keys.containsAll(requiredParameters)) parameters else null
    }

    public companion object {
        public fun create(format: String): RouteMatcher {
            val required = format.substringAfter("?", "")
                .split("&")
                .filter { it.substringAfter("=", "") == "{!}" }
                .map { it.substringBefore("=") }
            return RouteMatcher(format.substringBefore("?"), required.toSet())
        }

        private fun parseQuery(query: String): Map<String, List<String>> =
            query.split("&")
                .filter { it.isNotEmpty() }
                .groupBy(
                    { URLDecoder.decode(it.substringBefore("="), "UTF-8") },
                    { URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") },
                )
    }
}
