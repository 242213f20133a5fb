/*
 * Unit tests of RouterViewModel's back stack, run with no composition. A router is built on a
 * Dispatchers.Default scope and fed RouterContract inputs. awaitStack then blocks until the
 * observed stack satisfies a predicate or 5 seconds pass. The tests cover query parameters with
 * reserved characters, replacing the top entry, going back at the bottom of the stack, and a route
 * that lacks a required parameter.
 */
package se.misavex.router

import com.zennelin.ballast.navigation.routing.Destination
import com.zennelin.ballast.navigation.routing.RouterContract
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.getCurrentDestinationOrNotFound
import com.zennelin.ballast.navigation.routing.queryParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.misavex.TestBackend

@RunWith(RobolectricTestRunner::class)
class RouterViewModelTest {
    /**
     * Init blocks and property initializers run in declaration order, so connect runs before the
     * router below is built, once per test instance.
     */
    init {
        TestBackend.connect()
    }

    private val router = RouterViewModel(CoroutineScope(Dispatchers.Default), "mobile")

    /**
     * Blocks until a stack state satisfies the predicate; withTimeout fails the test after 5
     * seconds.
     */
    private fun awaitStack(predicate: (RouterContract.State<AppScreen>) -> Boolean) = runBlocking {
        withTimeout(5_000) { router.observeStates().first(predicate) }
    }

    @Test
    fun goesToARouteWithItsQueryReplacesAndGoesBack() {
        // The space and the ampersand in the id must survive building and matching; the assertion
        // below expects "a b&c" unchanged.
        val url = AppScreen.DeckDetail.directions()
            .queryParameter("id", "a b&c")
            .queryParameter("language", "true")
            .build()
        router.trySend(RouterContract.Inputs.GoToDestination(url))
        // Two entries: the router's first route plus DeckDetail.
        val stack = awaitStack { it.size == 2 }

        val current = stack.getCurrentDestinationOrNotFound() as Destination.Match
        assertEquals(AppScreen.DeckDetail, current.originalRoute)
        assertEquals(listOf("a b&c"), current.queryParameters["id"])
        assertEquals(listOf("true"), current.queryParameters["language"])

        // Replacing keeps the stack at two entries, with Profile in place of DeckDetail.
        router.trySend(RouterContract.Inputs.ReplaceTopDestination(AppScreen.Profile.directions().build()))
        awaitStack { (it.last() as? Destination.Match)?.originalRoute == AppScreen.Profile }
        // The first GoBack pops Profile and leaves only the first route, DeckList.
        router.trySend(RouterContract.Inputs.GoBack())
        router.trySend(RouterContract.Inputs.GoBack())
        router.trySend(RouterContract.Inputs.GoToDestination(AppScreen.CardList.directions().build()))
        // Back at one entry stays, so the stack ends as the first route and the card list.
        val end = awaitStack { (it.last() as? Destination.Match)?.originalRoute == AppScreen.CardList }
        assertEquals(
            listOf(AppScreen.DeckList, AppScreen.CardList),
            end.map { (it as Destination.Match).originalRoute },
        )
    }

    @Test
    fun aRouteMissingItsRequiredQueryDoesNotMatch() {
        // A deck URL with no id still pushes an entry, so the stack reaches two, but that entry is
        // a Mismatch.
        router.trySend(RouterContract.Inputs.GoToDestination("/app/deck?language=true"))
        val stack = awaitStack { it.size == 2 }
        assertTrue(stack.getCurrentDestinationOrNotFound() is Destination.Mismatch)
    }
}
