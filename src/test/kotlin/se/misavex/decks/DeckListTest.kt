/*
 * Robolectric tests of the deck list. Each test logs a user in, seeds decks with TestBackend.deck,
 * then composes DeckListContent under a RouterViewModel. The tests cover card counts, title
 * search, sort order, tag filtering, study selection, paging and the redirect to login. Order on
 * screen is compared through y positions of the first node that carries each text. Navigation is
 * checked through the top of the router's back stack.
 */
package se.misavex.decks

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.zennelin.ballast.navigation.routing.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.misavex.TestBackend
import se.misavex.TestBackend.deck
import se.misavex.app.ui.DeckListContent
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel

@RunWith(RobolectricTestRunner::class)
class DeckListTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Set inside show's composition; route() reads it after setContent.
     */
    private lateinit var router: RouterViewModel

    @Before
    fun login() {
        TestBackend.loggedInUser()
    }

    private fun show() {
        compose.setContent {
            val scope = rememberCoroutineScope()
            router = remember { RouterViewModel(scope, "android") }
            DeckListContent(router, true)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun await(condition: () -> Boolean) = compose.waitUntil(timeoutMillis = 10_000, condition)

    private fun route() = (router.observeStates().value.last() as? Destination.Match)?.originalRoute

    /**
     * Null when no node has the text.
     */
    private fun y(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().firstOrNull()?.positionInRoot?.y

    /**
     * A missing text counts as y 0f, the top. For example, first at 40f with second missing gives
     * 40f < 0f, which is false.
     */
    private fun above(first: String, second: String) = (y(first) ?: 0f) < (y(second) ?: 0f)

    @Test
    fun showsDecksWithCardCountsAndNarrowsByTitle() {
        deck("Alpha", cards = 3)
        deck("Beta", cards = 1)
        show()
        // The cards' language shows as a language deck while the search is empty.
        await { shown("Alpha") && shown("Beta") && shown("English") }
        compose.onNodeWithText("Cards: 3").assertExists()
        compose.onNodeWithText("Cards: 1").assertExists()

        // The test expects the lowercase "alp" to match Alpha and to hide Beta as well as the
        // language deck.
        compose.onNodeWithText("Search").performTextInput("alp")
        await { shown("Alpha") && !shown("Beta") && !shown("English") }
    }

    @Test
    fun sortChangeReordersAndTagFilterNarrows() {
        deck("Alpha", tags = listOf("verbs"))
        deck("Beta")
        show()
        await { shown("Alpha") && shown("Beta") }
        // Before any sort change, Alpha is expected above Beta.
        assertTrue(above("Alpha", "Beta"))

        compose.onNodeWithContentDescription("Sort by").performClick()
        // The test clicks Asc and then Desc to switch the order, then waits for Beta to move above
        // Alpha.
        compose.onNodeWithText("Asc").performClick()
        compose.onNodeWithText("Desc").performClick()
        await { above("Beta", "Alpha") }

        // Typing into the tag field and pressing its button filters to decks tagged "verbs", which
        // only Alpha is.
        compose.onNodeWithText("Add tag").performTextInput("verbs")
        compose.onNodeWithContentDescription("Add tag").performClick()
        await { shown("Alpha") && !shown("Beta") }
    }

    @Test
    @Config(qualifiers = "h120dp")
    fun onAShortScreenTheFilterSheetScrollsToTheTagField() {
        show()
        compose.onNodeWithContentDescription("Sort by").performClick()
        compose.onNodeWithText("Add tag").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun studiesTheSelectedDecks() {
        val alpha = deck("Alpha")
        val beta = deck("Beta")
        deck("Gamma")
        show()
        await { shown("Alpha") && shown("Beta") }

        // Long-clicks select Alpha and Beta; Gamma stays unselected, so the study set must be
        // exactly these two ids.
        compose.onNodeWithText("Alpha").performTouchInput { longClick() }
        compose.onNodeWithText("Beta").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Study").performClick()

        await { route() == AppScreen.Study }
        assertEquals(setOf(alpha, beta), StudyRepo.deckIds)
    }

    @Test
    fun loadsMoreDecksNearTheEnd() {
        (1..55).forEach { deck("D%02d".format(it)) }
        show()
        await { shown("D01") }
        // performScrollToNode throws while D55 has not been loaded into the list; runCatching
        // turns that into false, so the wait keeps retrying as further pages load.
        await { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("D55")) }.isSuccess }
    }

    @Test
    fun aFailingGetUserOpensLogin() {
        GraphQL.setToken("")
        show()
        // The test expects the failing user query to move the router to Login.
        await { route() == AppScreen.Login }
    }
}
