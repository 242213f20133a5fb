/*
 * Lists the app's routes as enum entries, each pairing a URL pattern with a route matcher built
 * from it, for use as a Ballast routing table.
 */
package se.misavex.router

import com.zennelin.ballast.navigation.routing.Route
import com.zennelin.ballast.navigation.routing.RouteAnnotation
import com.zennelin.ballast.navigation.routing.RouteMatcher

enum class AppScreen(
    val routerFormat: String,
    override val annotations: Set<RouteAnnotation> = setOf(),
) : Route {
    Login("/app/login"),
    Register("/app/register"),

    DeckList("/app/decks"),
    CardList("/app/cards"),

    /**
     * In these patterns, {!} marks a required query parameter and {?} an optional one, so
     * DeckDetail needs an id and may take a language.
     */
    DeckDetail("/app/deck?id={!}&language={?}"),
    CardDetail("/app/card?id={!}"),

    CreateDeck("/app/createDeck"),
    CreateCard("/app/createCard?id={?}&title={?}"),

    Study("/app/study?tab={?}"),
    Session("/app/session"),

    Profile("/app/profile"),

    Settings("/app/settings"),
    Account("/app/account"),
    ;

    /**
     * Built once per entry when the enum is initialized.
     */
    override val matcher: RouteMatcher = RouteMatcher.create(routerFormat)
}
