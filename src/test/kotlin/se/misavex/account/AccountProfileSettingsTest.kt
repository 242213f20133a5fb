/*
 * Runs the account, profile and settings screens under Robolectric against the test backend, which
 * setUp connects before each test. Each test hosts one screen through show, with a router built
 * inside the composition, and acts through the semantics tree. It then checks the router's top
 * route, stored Settings values or the server's own answers. show sets the shared router field, so
 * route() and any code reading router only work after show has composed.
 */
package se.misavex.account

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.zennelin.ballast.navigation.routing.Destination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.misavex.TestBackend
import se.misavex.app.theme.AppTheme
import se.misavex.app.ui.AccountContent
import se.misavex.app.ui.ProfileContent
import se.misavex.app.ui.SettingsContent
import se.misavex.appResources.Res
import se.misavex.feature.account.AccountContract
import se.misavex.feature.account.AccountViewModel
import se.misavex.feature.settings.SettingsViewModel
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel
import se.misavex.shared.graphql.AuthenticateMutation
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.type.NewCardModelInput
import se.misavex.app.theme.Color as AppColor

@RunWith(RobolectricTestRunner::class)
class AccountProfileSettingsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Assigned inside show's composition; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var router: RouterViewModel

    @Before
    fun setUp() {
        // Runs before every test, so Settings has its context and the client has its endpoint
        // before any test reads or calls them.
        TestBackend.connect()
    }

    /** Shows [content] with the app's router, built in the composition as RouterContent builds it. */
    private fun show(content: @Composable (RouterViewModel) -> Unit) = compose.setContent {
        val scope = rememberCoroutineScope()
        // remember keeps one router across recompositions, so the field and the screen share the
        // same instance; its scope ends when the composition leaves.
        router = remember { RouterViewModel(scope, "android") }
        content(router)
    }

    /**
     * Returns the top entry of the router's back stack as a route, or null when the stack is empty
     * or that entry is not a Match.
     */
    private fun route() = (router.observeStates().value.lastOrNull() as? Destination.Match<*>)?.originalRoute

    /**
     * Needs both the text and a click action, and fires the OnClick semantics action directly
     * instead of a touch, so no hit testing is involved; onNode fails if more than one node
     * matches.
     */
    private fun click(text: String) =
        compose.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Polls for up to 10 s until some node's text equals text, and throws a timeout exception
     * otherwise.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Checks credentials on the server, outside the UI: true when authenticate returns an auth
     * payload, false for any other result.
     */
    private fun authenticates(name: String, password: String) = runBlocking {
        GraphQL.execute(AuthenticateMutation(name, password)).authenticate.onAuthPayload != null
    }

    @Test
    fun profileShowsTheUserNameAndCounts() {
        val name = TestBackend.loggedInUser()
        // One deck and two cards are made before the screen opens, giving the counts 1 and 2 that
        // the test waits for at the end.
        runBlocking {
            GraphQL.execute(CreateDeckMutation("Verbs"))
            GraphQL.execute(CreateCardsMutation(listOf("hund" to "dog", "katt" to "cat").map { (word, translation) ->
                NewCardModelInput(language = "sv", translation = translation, word = word)
            }))
        }
        // The host picks the screen from the top route: Account shows AccountContent, while every
        // other route or an empty stack shows ProfileContent, so leaving Account swaps back to the
        // profile in the same composition.
        show { router ->
            val stack by router.observeStates().collectAsState()
            when ((stack.lastOrNull() as? Destination.Match<*>)?.originalRoute) {
                AppScreen.Account -> AccountContent(router)
                else -> ProfileContent(router)
            }
        }
        waitForText(name)
        // Calendar's handler fails and the profile's model carries on: the Account row still opens
        // Account; back there shows the profile again, loaded anew.
        click(Res.string.calendar)
        click(Res.string.account)
        compose.waitUntil(10_000) { route() == AppScreen.Account }
        // Go back pops Account; the test expects DeckList as the route left below it, which this
        // host renders as the profile.
        compose.onNodeWithContentDescription("Go back").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { route() == AppScreen.DeckList }
        // The labels come from the same resource calls the screen uses, followed by the counts
        // made above.
        waitForText("${Res.string.deck.format(3)}: 1")
        waitForText("${Res.string.card.format(3)}: 2")
    }

    @Test
    fun changedPasswordLogsInAndTheOldOneDoesNot() {
        val name = TestBackend.loggedInUser("old-password")
        show { AccountContent(it) }
        click(Res.string.change_password)
        compose.onNodeWithText(Res.string.password).performTextInput("new-password")
        click(Res.string.save)
        // Waiting for the confirmation keeps the server checks below from running before the save
        // finishes.
        waitForText(Res.string.password_changed)
        assertEquals(true, authenticates(name, "new-password"))
        assertEquals(false, authenticates(name, "old-password"))
    }

    @Test
    fun logOutClearsTheTokenAndOpensLogin() {
        TestBackend.loggedInUser()
        show { AccountContent(it) }
        click(Res.string.logout)
        compose.waitUntil(10_000) { route() == AppScreen.Login }
        // Both the token and the user name must read back as null once Login opens.
        assertNull(Settings.getString(Settings.Key.TOKEN))
        assertNull(Settings.getString(Settings.Key.USERNAME))
    }

    @Test
    fun darkModeSwitchChangesTheThemeAndIsReadBack() {
        // Starts with no stored dark-mode value, whatever earlier tests left in Settings.
        Settings.remove(Settings.Key.DARK_MODE)
        // Reassigned on each recomposition of the theme's content, so after waitForIdle it holds
        // the latest theme's background.
        var background = Color.Unspecified
        show {
            AppTheme {
                background = MaterialTheme.colorScheme.background
                SettingsContent(it)
            }
        }
        // Robolectric's system theme is light; leaving the system default keeps it, then dark mode is switched on.
        click(Res.string.system_default)
        // Each wait reads Settings itself, so each click is checked by what it stored.
        compose.waitUntil(10_000) { Settings.getBoolean(Settings.Key.DARK_MODE) == false }
        click(Res.string.dark_mode)
        compose.waitUntil(10_000) { Settings.getBoolean(Settings.Key.DARK_MODE) == true }
        compose.waitForIdle()
        assertEquals(AppColor.black, background)
        // A fresh model, using the router from show, is read without waiting, so its first state
        // must already reflect the stored choices.
        val state = SettingsViewModel(CoroutineScope(Dispatchers.Default), router).observeStates().value
        assertEquals(true, state.darkMode)
        assertEquals(false, state.systemDefault)
    }

    @Test
    fun changeUsernameRenamesTheUserOnTheServer() {
        val name = TestBackend.loggedInUser()
        // Set by the model's notification callback; the wait ends on the first notification of any
        // kind, and the assertion then checks which kind it was.
        var notification: AccountContract.Notifications? = null
        lateinit var model: AccountViewModel
        show { router ->
            val scope = rememberCoroutineScope()
            // Only a model is composed, with no UI; remember builds it once, using the
            // composition's scope and the router from show.
            model = remember { AccountViewModel(scope, router) { notification = it } }
        }
        model.trySend(AccountContract.Inputs.ChangeUsername("$name-renamed"))
        compose.waitUntil(10_000) { notification != null }
        assertEquals(AccountContract.Notifications.SuccessChangingUsername, notification)
        // The renamed user must log in with loggedInUser's default password, and the old name must
        // no longer log in.
        assertEquals(true, authenticates("$name-renamed", "secret"))
        assertEquals(false, authenticates(name, "secret"))
    }
}
