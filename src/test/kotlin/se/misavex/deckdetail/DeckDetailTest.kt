/*
 * Robolectric tests of the deck detail screen. Each test logs a user in and seeds decks with
 * TestBackend.deck. It then composes DeckDetailContent under a RouterViewModel and checks both the
 * screen and the server, read back with DeckQuery. open composes only once. When a first load or
 * the share sheet fails to show, it bumps attempt, which re-keys DeckDetailContent and builds a
 * fresh view model. route() reads the top of the router's back stack so tests can check where
 * navigation went.
 */
package se.misavex.deckdetail

import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.zennelin.ballast.navigation.routing.Destination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.misavex.TestBackend
import se.misavex.TestBackend.deck
import se.misavex.app.ui.DeckDetailContent
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel
import se.misavex.shared.graphql.DeckQuery

@RunWith(RobolectricTestRunner::class)
class DeckDetailTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Assigned inside the composition in show, so it is usable only after setContent has run;
     * route and deletesTheDeck read it.
     */
    private lateinit var router: RouterViewModel

    /**
     * Under the test rule the view model's work resumes on the client's I/O thread, so a network result
     * can land while a frame composes the screen, and that composition then misses it (seen now and
     * then with the bottom sheet). [open] composes the screen anew (a new view model) when its first
     * load never shows.
     */
    private val attempt = mutableStateOf(0)

    @Before
    fun login() {
        TestBackend.loggedInUser()
    }

    /**
     * Null when the answer is not a deck, which is how deletesTheDeck checks that the deck is
     * gone.
     */
    private fun remote(id: String) = runBlocking { GraphQL.execute(DeckQuery(id)).getDeck.onDeck }

    private fun show(id: String, languageDeck: Boolean) {
        compose.setContent {
            val scope = rememberCoroutineScope()
            // remember keeps one router across re-keys, so a retry in open rebuilds only the deck
            // screen and keeps the navigation state.
            router = remember { RouterViewModel(scope, "android") }
            // Changing attempt.value disposes this subtree and composes a new DeckDetailContent;
            // because attempt is snapshot state, the increment in open triggers that
            // recomposition.
            key(attempt.value) { DeckDetailContent(router, id, languageDeck) }
        }
    }

    /** Shows the screen for [id] until [loaded] holds; with [sheet], opens the sheet until it shows the owner's fields. */
    private fun open(id: String, languageDeck: Boolean = false, sheet: Boolean = false, loaded: () -> Boolean) {
        // setContent may run only once per test, so retries go through the key instead of calling
        // show again.
        show(id, languageDeck)
        // Up to three attempts. Each allows 4 seconds for the load and, with sheet, another 4 for
        // the sheet, so a test can wait at most 24 seconds here.
        repeat(3) {
            try {
                // waitUntil throws ComposeTimeoutException on timeout, which the catch below turns
                // into a retry.
                compose.waitUntil(timeoutMillis = 4_000, condition = loaded)
                if (!sheet) return
                compose.onNodeWithContentDescription("actions").performClick()
                compose.onNodeWithText("Share").performClick()
                // A sheet that never shows the owner's "Add tag" field also counts as a failed
                // attempt and leads to a recompose.
                return compose.waitUntil(timeoutMillis = 4_000) { shown("Add tag") }
            } catch (e: ComposeTimeoutException) {
                // attempt starts at 0 for each test, because JUnit makes a new instance per test.
                attempt.value++
            }
        }
        // Reached only after all three attempts timed out.
        throw AssertionError("The deck never showed")
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun await(condition: () -> Boolean) = compose.waitUntil(timeoutMillis = 10_000, condition)

    /**
     * Null when the top entry is not a Match.
     */
    private fun route() = (router.observeStates().value.last() as? Destination.Match)?.originalRoute

    @Test
    fun opensADeckWithItsCardsAndTags() {
        // The helper returns the new deck's id; the waits expect its cards to be named Animals1
        // and Animals2.
        val id = deck("Animals", cards = 2, tags = listOf("zoo"))
        open(id) { shown("Animals") && shown("Animals1") && shown("Animals2") && shown("zoo") }
    }

    @Test
    fun anUnknownDeckShowsTheErrorItem() {
        open("00000000-0000-0000-0000-000000000000") { shown("Deck not found") }
    }

    @Test
    fun loadsMoreCardsNearTheEnd() {
        val id = deck("Animals", cards = 105)
        open(id) { shown("Animals1") }
        // Finds the lazy list by its scroll-to-index action; onNode fails if more than one node
        // has it.
        val list = compose.onNode(hasScrollToIndexAction())
        // Title and header stand before the cards, so index 102 is the footer after the first 100.
        list.performScrollToIndex(102)
        // Scrolling to the footer loads the next page; Animals101 is the first card of that page.
        await { shown("Animals101") }
        // Index 0 is the title, 1 the header and 2 to 106 the 105 cards, so index 106 is
        // Animals105, the last card.
        list.performScrollToIndex(106)
        await { shown("Animals105") }
    }

    @Test
    fun renamesTheDeck() {
        val id = deck("Animals", cards = 1)
        open(id, sheet = true) { shown("Animals1") }
        // Clears the old title before typing, so the field holds only "plants".
        compose.onNodeWithText("Title").performTextClearance()
        compose.onNodeWithText("Title").performTextInput("plants")
        // Waits for the typed text to show before saving.
        await { shown("plants") }
        compose.onNodeWithText("Save").performClick()
        // The screen shows "Plants" while the server must keep the title as typed, "plants"; the
        // wait needs both.
        await { shown("Plants") && remote(id)?.title == "plants" }
    }

    @Test
    fun switchesThePublicFlag() {
        val id = deck("Animals")
        // An empty deck has finished loading once "No cards found" shows.
        open(id, sheet = true) { shown("No cards found") }
        // Toggles the flag; the wait polls the server until it reports the deck as public.
        compose.onNodeWithText("Public").performClick()
        await { remote(id)?.public == true }
    }

    @Test
    fun addsAndRemovesATag() {
        val id = deck("Animals")
        open(id, sheet = true) { shown("No cards found") }
        // "Add tag" is both the field's label and the content description of its button; the text
        // goes into the field and the button submits it.
        compose.onNodeWithText("Add tag").performTextInput("verbs")
        compose.onNodeWithContentDescription("Add tag").performClick()
        await { shown("verbs") && remote(id)?.tags?.onTagList?.list == listOf("verbs") }
        // Clicking the tag removes it; isNullOrEmpty accepts either a missing or an empty tag list
        // from the server.
        compose.onNodeWithText("verbs").performClick()
        await { !shown("verbs") && remote(id)?.tags?.onTagList?.list.isNullOrEmpty() }
    }

    @Test
    fun hidesAColumnFromTheHeader() {
        val id = deck("Animals", cards = 1)
        open(id) { shown("Word") }
        // Clicking a column header hides that column while the other headers stay.
        compose.onNodeWithText("Word").performClick()
        await { !shown("Word") }
        compose.onNodeWithText("Translation").assertExists()
    }

    @Test
    fun removesTwoSelectedCards() {
        val id = deck("Animals", cards = 3)
        open(id) { shown("Animals3") }
        // Long-clicks put the two cards into selection; Animals3 stays unselected and must survive
        // the delete.
        compose.onNodeWithText("Animals1").performTouchInput { longClick() }
        compose.onNodeWithText("Animals2").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Delete selected cards").performClick()
        await { !shown("Animals1") && !shown("Animals2") && shown("Animals3") }
        assertEquals(1, remote(id)!!.cards.cardItem.onCardList!!.list.size)
    }

    @Test
    fun removesOneCardBySwipe() {
        val id = deck("Animals", cards = 2)
        open(id) { shown("Animals2") }
        // A left swipe removes a single card without selection mode.
        compose.onNodeWithText("Animals1").performTouchInput { swipeLeft() }
        await { !shown("Animals1") && shown("Animals2") }
        assertEquals(listOf("Animals2"), remote(id)!!.cards.cardItem.onCardList!!.list.map { it.word })
    }

    @Test
    fun deletesTheDeck() {
        val id = deck("Animals")
        open(id) { shown("No cards found") }
        compose.onNodeWithContentDescription("actions").performClick()
        // Delete is clicked twice, first in the actions menu and then again to confirm; each
        // onNodeWithText needs exactly one match when it runs.
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Delete").performClick()
        // Waits until the stack holds two entries with DeckList on top.
        await { route() == AppScreen.DeckList && router.observeStates().value.size == 2 }
        // The server must no longer return the deck.
        assertEquals(null, remote(id))
    }

    @Test
    fun studiesTheDeck() {
        val id = deck("Animals", cards = 1)
        open(id, sheet = true) { shown("Animals1") }
        // The Study button may lie below the sheet's visible area, so it is scrolled into view
        // before the click.
        compose.onNodeWithText("Study").performScrollTo().performClick()
        await { route() == AppScreen.Study }
        // StudyRepo must hold exactly this deck's id once the Study route is reached.
        assertEquals(setOf(id), StudyRepo.deckIds)
    }

    @Test
    fun opensALanguageDeck() {
        // One deck in German and one in the default language; the English language deck must list
        // only the latter's cards.
        deck("Hund", cards = 1, language = "german")
        deck("Dog", cards = 2)
        open("english", languageDeck = true) { shown("Dog1") && shown("Dog2") }
        compose.onNodeWithText("English").assertExists()
        assertEquals(false, shown("Hund1"))
    }
}
