/*
 * Runs the registration and login screens under Robolectric, hosted by Screens under a router
 * created inside the composition. One more test composes the whole RouterContent against a
 * separate backend with its own Android version. Tests type into fields found by their labels,
 * click buttons found by text and click action, and check the router's top route or texts on
 * screen. Screens picks the screen from the top route, so a navigation done by either screen swaps
 * the content in the same composition.
 */
package se.misavex.auth

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import se.misavex.backend.BackendServer
import se.misavex.repository.graphql.GraphQL
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.zennelin.ballast.navigation.routing.Destination
import com.zennelin.ballast.navigation.routing.RouterContract
import java.util.UUID
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.misavex.TestBackend
import se.misavex.app.RouterContent
import se.misavex.app.ui.LoginContent
import se.misavex.app.ui.RegisterContent
import se.misavex.appResources.Res
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel

@RunWith(RobolectricTestRunner::class)
class LoginRegisterTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Set by open inside the composition; route() reads it, so route() only works after open.
     */
    private lateinit var router: RouterViewModel

    @Before
    fun setUp() {
        TestBackend.connect()
    }

    /** The login and register screens joined by the app's router, as RouterContent joins them. */
    private fun open(screen: AppScreen) {
        compose.setContent {
            val scope = rememberCoroutineScope()
            router = remember {
                // The first destination is sent once, when remember builds the router, so
                // recompositions do not navigate again.
                RouterViewModel(scope, "android").apply { trySend(RouterContract.Inputs.GoToDestination(screen.routerFormat)) }
            }
            Screens(router)
        }
    }

    private fun route() = (router.observeStates().value.lastOrNull() as? Destination.Match<*>)?.originalRoute

    /**
     * Requires a click action, so a text field or label with the same text does not match.
     */
    private fun button(text: String) = compose.onNode(hasText(text) and hasClickAction())

    private fun register(name: String) {
        compose.onNodeWithText(Res.string.username).performTextInput(name)
        compose.onNodeWithText(Res.string.email).performTextInput("$name@example.com")
        // The password is pw- followed by the name, which registerThenLogInOpensTheDeckList reuses
        // to log in.
        compose.onNodeWithText(Res.string.password).performTextInput("pw-$name")
        button(Res.string.create_account).performClick()
    }

    private fun logIn(name: String, password: String) {
        compose.onNodeWithText(Res.string.username_or_email).performTextInput(name)
        compose.onNodeWithText(Res.string.password).performTextInput(password)
        button(Res.string.login).performClick()
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun registerThenLogInOpensTheDeckList() {
        // A random suffix keeps the name unused, so registration cannot hit the duplicate case.
        val name = "new" + UUID.randomUUID().toString().take(8)
        open(AppScreen.Register)
        register(name)
        waitForText(Res.string.register_success)
        // The snackbar may cover the link, so the click goes to the button's own action.
        button(Res.string.login).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { route() == AppScreen.Login }
        logIn(name, "pw-$name")
        // Success is judged by the top route alone, because Screens renders DeckList only as its
        // URL text.
        compose.waitUntil(10_000) { route() == AppScreen.DeckList }
    }

    @Test
    fun wrongPasswordShowsTheWrongCredentialsText() {
        // loggedInUser registers the user; the form then logs in with a wrong password.
        val name = TestBackend.loggedInUser()
        open(AppScreen.Login)
        logIn(name, "not-the-password")
        // Both the specific wrong-credentials text and the general failure text must appear.
        waitForText(Res.string.wrong_credentials)
        waitForText(Res.string.login_failed)
    }

    @Test
    fun duplicateRegistrationShowsTheDuplicateText() {
        val name = TestBackend.loggedInUser()
        open(AppScreen.Register)
        // This name was already registered by loggedInUser above.
        register(name)
        waitForText(Res.string.username_or_email_already_taken)
    }

    @Test
    fun versionMismatchOffersTheDownloadPage() {
        // A separate server with its own Android version setting; start returns the endpoint that
        // the client then uses.
        val outdated = BackendServer(androidVersion = "0.0.0")
        GraphQL.setEndpoint(outdated.start())
        try {
            // The whole RouterContent is composed here, not Screens, so the update prompt comes
            // from the app's own start path.
            compose.setContent { RouterContent() }
            waitForText(Res.string.update_available)
            compose.onNodeWithText(Res.string.update_now).performClick()
            // Robolectric records activities started from the application instead of opening them;
            // nextStartedActivity takes the next recorded one.
            val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://app.example/downloads", intent.dataString)
        } finally {
            // Runs even when an assertion fails: the second server stops and the client points
            // back at the shared backend for later tests in the JVM.
            outdated.stop()
            TestBackend.connect()
        }
    }
}

@Composable
private fun Screens(router: RouterViewModel) {
    val stack by router.observeStates().collectAsState()
    when ((stack.lastOrNull() as? Destination.Match<*>)?.originalRoute) {
        AppScreen.Login -> LoginContent(router)
        AppScreen.Register -> RegisterContent(router)
        else -> Text(stack.lastOrNull()?.originalDestinationUrl ?: "")
    }
}
