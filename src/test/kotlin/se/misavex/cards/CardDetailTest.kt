/*
 * Runs the card detail screen under Robolectric for a single card, created for a fresh user before
 * each test. Each test shows the screen, waits for the card's word and acts through the UI. It
 * then polls the server via CardQuery until the stored card reflects the edit, the statistics
 * appear, or the card is gone.
 */
package se.misavex.cards

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.misavex.TestBackend
import se.misavex.app.ui.CardDetailContent
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.RouterViewModel
import se.misavex.shared.graphql.AnswerMutation
import se.misavex.shared.graphql.CardQuery
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.type.NewCardModelInput

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CardDetailTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Id of the card made before each test; show and stored both use it.
     */
    private lateinit var id: String

    @Before
    fun cardOfANewUser() {
        TestBackend.loggedInUser()
        id = runBlocking {
            // single() throws unless the mutation returns exactly one card.
            GraphQL.execute(CreateCardsMutation(listOf(
                NewCardModelInput(language = "english", translation = "red", word = "apple")
            ))).createCards.onCardList!!.list.single().id
        }
    }

    private fun show() {
        compose.setContent {
            val scope = rememberCoroutineScope()
            CardDetailContent(remember { RouterViewModel(scope, "android") }, id)
        }
        // Each test starts only once the card's word is on screen.
        await { shown("apple") }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun await(condition: () -> Boolean) = compose.waitUntil(timeoutMillis = 10_000, condition)

    /**
     * Reads the card from the server; the result is null when it carries no Card, which
     * deletesTheCard waits for.
     */
    private fun stored() = runBlocking { GraphQL.execute(CardQuery(id)).getCard.onCard?.cardDetail }

    @Test
    fun savesAnEditedWord() {
        show()
        compose.onNodeWithText("apple").performTextClearance()
        // With apple cleared, the field is found again by its Word label.
        compose.onNodeWithText("Word").performTextInput("pear")
        compose.onNodeWithText("Save").performClick()
        await { stored()?.word == "pear" }
    }

    @Test
    fun theOwnerChangesTheLanguage() {
        show()
        // The picker must be enabled for the card's owner before it is opened.
        compose.onNodeWithText("English").assertIsEnabled().performClick()
        compose.onNodeWithText("Swedish").performScrollTo().performClick()
        compose.onNodeWithText("Save").performClick()
        await { stored()?.language == "swedish" }
    }

    @Test
    fun statsShowLevelAndAttempts() {
        // Two correct answers are recorded on the server before the screen opens; the statistics
        // must then show the values checked below.
        runBlocking { repeat(2) { GraphQL.execute(AnswerMutation(id, true)) } }
        show()
        compose.onNodeWithContentDescription("More info").performClick()
        compose.onNodeWithText("Statistics").performClick()
        // Both texts must show in the same poll, as the statistics load only after the click.
        await { shown("Attempts") && shown("3") }
        compose.onNodeWithText("Level").assertExists()
        compose.onNodeWithText("2").assertExists()
    }

    @Test
    fun deletesTheCard() {
        show()
        compose.onNodeWithContentDescription("More info").performClick()
        compose.onNodeWithText("Delete card").performClick()
        compose.onNodeWithText("Are you sure you want to delete this card?").assertExists()
        // Limited to nodes inside a dialog, so only the confirmation's Delete button matches.
        compose.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        await { stored() == null }
    }
}
