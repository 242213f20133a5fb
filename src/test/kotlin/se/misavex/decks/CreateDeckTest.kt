/*
 * A single Robolectric test of the create-deck form. It first clicks "Skapa" with an empty "Namn"
 * field and expects a validation message. It then enters a title and expects the router to move to
 * DeckDetail with the new deck's id as a query parameter. Finally it reads the deck back from the
 * server to check its title.
 */
package se.misavex.decks

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.zennelin.ballast.navigation.routing.Destination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.misavex.TestBackend
import se.misavex.app.ui.CreateDeckContent
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel
import se.misavex.shared.graphql.DeckQuery

@RunWith(RobolectricTestRunner::class)
class CreateDeckTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun refusesABlankTitleThenOpensTheNewDeck() {
        TestBackend.loggedInUser()
        // A local lateinit because it is assigned inside the composition lambda and read after it
        // has run.
        lateinit var router: RouterViewModel
        compose.setContent {
            val scope = rememberCoroutineScope()
            router = remember { RouterViewModel(scope, "android") }
            CreateDeckContent(router)
        }

        // The first click is made with the name field still empty.
        compose.onNodeWithText("Skapa").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Must not be blank").fetchSemanticsNodes().isNotEmpty() }

        // Only after the error has shown is a title typed and the form sent again.
        compose.onNodeWithText("Namn").performTextInput("Verbs")
        compose.onNodeWithText("Skapa").performClick()
        // Polls the router's back stack until its top entry is a DeckDetail match.
        compose.waitUntil(10_000) {
            (router.observeStates().value.last() as? Destination.Match)?.originalRoute == AppScreen.DeckDetail
        }
        // queryParameters maps each name to a list of values; single() fails if "id" has no value
        // or more than one.
        val id = (router.observeStates().value.last() as Destination.Match).queryParameters.getValue("id").single()
        // The title must be stored exactly as typed.
        assertEquals("Verbs", runBlocking { GraphQL.execute(DeckQuery(id)).getDeck.onDeck!!.title })
    }
}
