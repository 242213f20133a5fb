/*
 * Runs the card list screen under Robolectric, each test as a freshly logged-in user. Cards are
 * created on the server through the client before the screen is shown. Tests then search, change
 * the sort and language filter, and select cards and add them to a deck. Results are checked by
 * which words are shown and by their vertical positions. show sets the router field, which the
 * add-to-deck test reads at its end.
 */
package se.misavex.cards

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.zennelin.ballast.navigation.routing.Destination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.misavex.TestBackend
import se.misavex.app.ui.CardListContent
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.DeckCardsQuery
import se.misavex.shared.graphql.type.NewCardModelInput

@RunWith(RobolectricTestRunner::class)
class CardListTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Set by show; read by the add-to-deck test after the screen navigates.
     */
    private lateinit var router: RouterViewModel

    @Before
    fun login() {
        TestBackend.loggedInUser()
    }

    /** Makes cards (word to translation) through the app's client; returns their ids. */
    private fun cards(vararg words: Pair<String, String>, language: String = "english") = runBlocking {
        // All words go into one mutation with a single language.
        GraphQL.execute(CreateCardsMutation(words.map {
            NewCardModelInput(language = language, translation = it.second, word = it.first)
        })).createCards.onCardList!!.list.map { it.id }
    }

    private fun show() {
        compose.setContent {
            val scope = rememberCoroutineScope()
            router = remember { RouterViewModel(scope, "android") }
            CardListContent(router)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun await(condition: () -> Boolean) = compose.waitUntil(timeoutMillis = 10_000, condition)

    /**
     * Returns the top edge in root coordinates, where a smaller y is higher on screen; fails
     * unless exactly one node has the text.
     */
    private fun y(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test
    fun showsTheUsersCardsAndSearchNarrows() {
        cards("apple" to "red", "banana" to "yellow")
        show()
        await { shown("apple") && shown("banana") }
        assertTrue(shown("Cards"))

        // The search field is taken to be the only node with a set-text action.
        compose.onNode(hasSetTextAction()).performTextInput("app")
        compose.onNodeWithContentDescription("Search").performClick()
        // The list empties while the search loads, so wait for the narrowed result itself.
        await { !shown("banana") && shown("apple") }
    }

    @Test
    fun sortChangeReordersAndLanguageFilterNarrows() {
        cards("apple" to "red", "banana" to "yellow")
        cards("hund" to "dog", language = "swedish")
        show()
        await { shown("apple") && shown("hund") }
        // Before any sort change, apple must sit above banana.
        assertTrue(y("apple") < y("banana"))

        compose.onNodeWithContentDescription("Sort by").performClick()
        compose.onNodeWithText("Asc").performClick()
        compose.onNodeWithText("Desc").performClick()
        // Descending order by word: apple, banana and hund come back as hund, banana, apple from
        // top to bottom.
        await { y("hund") < y("banana") && y("banana") < y("apple") }

        compose.onNodeWithText("Any language").performClick()
        compose.onNodeWithText("Swedish").performScrollTo().performClick()
        // Only the card made with the language swedish may remain.
        await { !shown("apple") && shown("hund") }
    }

    @Test
    @Config(qualifiers = "h120dp")
    fun onAShortScreenTheSortSheetScrollsToTheLanguageField() {
        show()
        compose.onNodeWithContentDescription("Sort by").performClick()
        compose.onNodeWithText("Any language").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun addsTheSelectedCardsToAPickedDeck() {
        val deck = runBlocking { GraphQL.execute(CreateDeckMutation("Fruits")).createDeck.onDeck!!.id }
        cards("apple" to "red", "banana" to "yellow", "cherry" to "dark")
        show()
        await { shown("apple") && shown("cherry") }

        // A long press starts selection; with three cards the wait expects four toggles, and the
        // first of these is clicked next.
        compose.onNodeWithText("apple").performTouchInput { longClick() }
        await { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 4 }
        // Select all, then take apple out again: it leaves the selection whole.
        compose.onAllNodes(isToggleable())[0].performClick()
        // A second long press on apple takes it out of the selection.
        compose.onNodeWithText("apple").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Add cards").performClick()
        await { shown("Fruits") }
        compose.onNodeWithText("Fruits").performClick()

        // Choosing the deck must open DeckDetail; only then are the deck's cards read from the
        // server.
        await { (router.observeStates().value.lastOrNull() as? Destination.Match)?.originalRoute == AppScreen.DeckDetail }
        val words = runBlocking {
            GraphQL.execute(DeckCardsQuery(deck)).getDeck.onDeck!!.cards.cardItem.onCardList!!.list.map { it.word }
        }
        // Sorted, so the check ignores server order; apple was deselected, leaving banana and
        // cherry.
        assertEquals(listOf("banana", "cherry"), words.sorted())
    }

    @Test
    fun aFailingGetUserShowsTheErrorRow() {
        GraphQL.setToken("")
        // With the token cleared after login, the screen's loading fails and it must show No cards
        // found.
        show()
        await { shown("No cards found") }
    }
}
