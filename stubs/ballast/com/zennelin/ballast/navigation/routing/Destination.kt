// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast.navigation.routing

import java.net.URLEncoder

public sealed class Destination<out T : Route> {
    public abstract val originalDestinationUrl: String

    public data class Match<out T : Route>(
        public val originalRoute: T,
        override val originalDestinationUrl: String,
        public val queryParameters: Map<String, List<String>>,
    ) : Destination<T>()

    public data class Mismatch<out T : Route>(
        override val originalDestinationUrl: String,
    ) : Destination<T>()
}

/**
 * A destination URL being built for one route; [build] gives the URL.
 */
public class Directions<T : Route>(
    internal val route: T,
    internal val queryParameters: Map<String, List<String>>,
)

public fun <T : Route> T.directions(): Directions<T> = Directions(this, emptyMap())

public fun <T : Route> Directions<T>.queryParameter(key: String, value: String): Directions<T> =
    queryParameters(mapOf(key to listOf(value)))

public fun <T : Route> Directions<T>.queryParameters(parameters: Map<String, List<String>>): Directions<T> {
    val merged = queryParameters.toMutableMap()
    parameters.forEach { (key, values) -> merged[key] = merged[key].orEmpty() + values }
    return Directions(route, merged)
}

/**
 * The route's path followed by the query parameters, keys and values URL-encoded.
 */
public fun <T : Route> Directions<T>.build(): String {
    val query = queryParameters.flatMap { (key, values) ->
        values.map { "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(it, "UTF-8")}" }
    }
    return if (query.isEmpty()) route.matcher.path else route.matcher.path + "?" + query.joinToString("&")
}

/**
 * The query parameter [name], passed through [mapper] when first read; reading it throws when
 * the parameter is absent.
 */
public fun <T> Destination.Match<*>.provideLazyQuery(name: String, mapper: (String) -> T): Lazy<T> =
    lazy { mapper(queryParameters[name]?.firstOrNull() ?: error("Missing query parameter '$name'")) }

/**
 * The query parameter [name], passed through [mapper] when first read, or null when absent.
 */
public fun <T> Destination.Match<*>.provideOptionalLazyQuery(name: String, mapper: (String) -> T?): Lazy<T?> =
    lazy { queryParameters[name]?.firstOrNull()?.let(mapper) }
