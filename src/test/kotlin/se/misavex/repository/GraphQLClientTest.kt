/*
 * Tests of the app's GraphQL client against the test backend. They cover authentication with a
 * right and a wrong password and a request that needs the stored token. They also cover a bad
 * token, where the call throws and the router is sent to Login.
 */
package se.misavex.repository

import com.zennelin.ballast.navigation.routing.Destination
import com.zennelin.ballast.navigation.routing.getCurrentDestinationOrNotFound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.misavex.TestBackend
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel
import se.misavex.shared.graphql.AuthenticateMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.UserNumbersQuery

@RunWith(RobolectricTestRunner::class)
class GraphQLClientTest {
    @Test
    fun authenticatesOnlyWithTheRightPassword() = runBlocking {
        // loggedInUser returns the username, used for both attempts below.
        val name = TestBackend.loggedInUser(password = "right")

        val wrong = GraphQL.execute(AuthenticateMutation(name, "wrong")).authenticate
        assertNull(wrong.onAuthPayload)
        // A wrong password answers the Unauthorized member of the result, so the auth-payload
        // branch is null.
        assertEquals("Unauthorized", wrong.__typename)
        val right = GraphQL.execute(AuthenticateMutation(name, "right")).authenticate
        assertEquals(name, right.onAuthPayload?.user?.username)
    }

    @Test
    fun carriesTheTokenAfterSetToken() = runBlocking {
        TestBackend.loggedInUser()
        // Creates one deck; the count of 1 below can only be read back if the request carried the
        // user's token.
        GraphQL.execute(CreateDeckMutation("Verbs"))

        val user = GraphQL.execute(UserNumbersQuery()).getUser.onUser
        assertEquals(1, user?.userDeckCount?.onReturnInteger?.value)
    }

    @Test
    fun anInvalidTokenSendsTheRouterToLogin() = runBlocking {
        TestBackend.connect()
        // The router is built before the failing call so that it is there to react to it.
        val router = RouterViewModel(CoroutineScope(Dispatchers.Default), "mobile")
        GraphQL.setToken("not-a-token")

        // assertThrows takes a non-suspending block, so the call is wrapped in its own
        // runBlocking.
        assertThrows(Exception::class.java) { runBlocking { GraphQL.execute(UserNumbersQuery()) } }
        // Two entries are the router's first route with Login pushed on top.
        val stack = withTimeout(5_000) { router.observeStates().first { it.size == 2 } }
        assertEquals(AppScreen.Login, (stack.getCurrentDestinationOrNotFound() as Destination.Match).originalRoute)
    }
}
