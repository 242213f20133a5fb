/*
 * Robolectric UI tests for the create-card screen, in a 1200dp square window. Before each test a
 * deck titled "Fruits" is created through the GraphQL client. show then composes CreateCardContent
 * under a RouterViewModel routed to AppScreen.CreateCard, with the deck's id and title as query
 * parameters. The tests type into the form through Compose semantics and poll for up to ten
 * seconds for text to appear. They then read the server back with queries. The last test drives
 * CreateCardViewModel with no composition at all and watches its state flow.
 */
package se.misavex.cards

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.zennelin.ballast.navigation.routing.Destination
import com.zennelin.ballast.navigation.routing.RouterContract
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.provideOptionalLazyQuery
import com.zennelin.ballast.navigation.routing.queryParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.misavex.TestBackend
import se.misavex.app.ui.CreateCardContent
import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.DeckCardsQuery
import se.misavex.shared.graphql.UserCardsQuery

/**
 * Every test in the class runs at 1200dp by 1200dp, so the x positions compared below are measured
 * in that layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1200dp-h1200dp")
class CreateCardTest {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var deck: String

    @Before
    fun deckOfANewUser() {
        TestBackend.loggedInUser()
        // runBlocking because JUnit setup cannot suspend; the !! fails the setup at once if the
        // mutation answers with anything other than a deck.
        deck = runBlocking { GraphQL.execute(CreateDeckMutation("Fruits")).createDeck.onDeck!!.id }
    }

    /** Opens Create card the way a deck does: by its route with the deck's id and title. */
    private fun show() {
        // Composed once per test; all later steps act on this tree.
        compose.setContent {
            val scope = rememberCoroutineScope()
            // remember builds the router once, so the GoToDestination below is sent a single time
            // and not again on each recomposition.
            val router = remember {
                RouterViewModel(scope, "android").apply {
                    trySend(RouterContract.Inputs.GoToDestination(
                        AppScreen.CreateCard.directions()
                            .queryParameter("id", deck)
                            .queryParameter("title", "Fruits")
                            .build()
                    ))
                }
            }
            // states is the router's back stack; its last entry is the current destination.
            val states by router.observeStates().collectAsState()
            // Until the route has been handled the stack has no CreateCard match, dest is null or
            // another route, and nothing is composed.
            val dest = states.lastOrNull() as? Destination.Match
            // The form exists only once the top route is CreateCard, which is why each test first
            // waits for a field label.
            if (dest?.originalRoute == AppScreen.CreateCard) {
                // The identity mapper passes the raw query string through; a missing parameter
                // gives null.
                val id by dest.provideOptionalLazyQuery("id") { it }
                val title by dest.provideOptionalLazyQuery("title") { it }
                CreateCardContent(router, id, title)
            }
        }
    }

    /**
     * Exact-text match over all nodes; fetchSemanticsNodes returns an empty list instead of
     * throwing when nothing matches, so it is safe to poll.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Polls the condition for up to 10 seconds and throws a ComposeTimeoutException if it never
     * holds.
     */
    private fun await(condition: () -> Boolean) = compose.waitUntil(timeoutMillis = 10_000, condition)

    /**
     * onNodeWithText needs exactly one match, so this fails if the text appears zero or several
     * times.
     */
    private fun x(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.x

    @Test
    fun createsTwoCardsIntoTheDeck() {
        show()
        // The Word label appears only after routing and composition, so typing starts after this
        // wait.
        await { shown("Word") }
        compose.onNodeWithText("Word").performTextInput("apple")
        compose.onNodeWithText("Translation").performTextInput("red")
        // Adding a card adds a second row of fields; onLast below targets that new row's Word and
        // Translation.
        compose.onNodeWithContentDescription("Add card").performClick()
        compose.onAllNodesWithText("Word").onLast().performTextInput("pear")
        compose.onAllNodesWithText("Translation").onLast().performTextInput("green")
        // Save is the default-coloured button, after Cancel on the surface-coloured one.
        assertTrue(x("Cancel") < x("Save"))
        // Saves both rows at once.
        compose.onNodeWithText("Save").performClick()

        // "Fruits" in the message is the title passed as a query parameter in show.
        await { shown("Card added to Fruits") }
        val words = runBlocking {
            // Reads the cards now in the deck straight from the server, not from the screen.
            GraphQL.execute(DeckCardsQuery(deck)).getDeck.onDeck!!.cards.cardItem.onCardList!!.list.map { it.word }
        }
        // Sorted because the test does not rely on the order the server lists cards in.
        assertEquals(listOf("apple", "pear"), words.sorted())
    }

    @Test
    fun refusesABlankWord() {
        show()
        await { shown("Translation") }
        compose.onAllNodesWithText("Translation").onFirst().performTextInput("red")
        // Saves with the Word field left empty.
        compose.onNodeWithText("Save").performClick()

        // The form must show the validation message for the blank word.
        await { shown("Must not be blank") }
        val cards = runBlocking {
            // Checks across all of the user's cards, so a card saved outside the deck would also
            // be caught.
            GraphQL.execute(UserCardsQuery()).getUser.onUser!!.userCards.cardItem.onCardList!!.list
        }
        // The test expects the user to own no cards afterwards, so nothing was saved.
        assertEquals(emptyList<Any>(), cards)
    }

    @Test
    fun addsACardAfterTheOnlyOneIsRemoved() {
        // A plain scope with no composition; it is cancelled at the end so the view model's
        // coroutines do not outlive the test.
        val scope = CoroutineScope(Dispatchers.Default)
        val vm = CreateCardViewModel(scope, RouterViewModel(scope, "android"), deck, "Fruits") {}
        // Removes the card at index 0, then adds one; both inputs are queued in order.
        vm.trySend(CreateCardContract.Inputs.RemoveCard(0))
        vm.trySend(CreateCardContract.Inputs.AddCard)
        // first suspends until a state's card ids are exactly [1]; withTimeout fails the test if
        // that never happens within 5 seconds.
        runBlocking { withTimeout(5_000) { vm.observeStates().first { it.cards.map { card -> card.id } == listOf(1) } } }
        scope.cancel()
    }
}
