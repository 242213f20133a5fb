/*
 * Launches the app's activity under Robolectric against the test backend. The empty compose rule
 * hosts nothing itself and finds whatever the launched activity composes. One test prints the
 * first screen's texts. The other logs in through the form, walks the navigation items and presses
 * back.
 */
package se.misavex.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.misavex.TestBackend
import se.misavex.appResources.Res
import se.misavex.repository.graphql.GraphQL

/**
 * The app as its host starts it: AppActivity launched from the manifest, against the backend stand-in.
 * The README's start command runs [startsOnLogin], which prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 15 s until some node's text equals text.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Only selectable nodes match, so the same label shown as plain text elsewhere is ignored.
     */
    private fun navItem(label: String) = compose.onNode(hasText(label) and isSelectable())

    @Test
    fun startsOnLogin() {
        TestBackend.connect()
        // The empty token is set before launch so the app starts logged out, on the login form
        // that is waited for below.
        GraphQL.setToken("")
        ActivityScenario.launch(AppActivity::class.java)

        waitForText(Res.string.username_or_email)
        // Gathers text and editable text from every node of the unmerged tree, so each
        // composable's strings appear separately; blank strings are dropped.
        val texts = compose.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
            }
            .filter { it.isNotBlank() }
        println("First screen: " + texts.joinToString(" | "))
    }

    @Test
    fun logsInThenMovesBetweenTheMainScreensAndBack() {
        val name = TestBackend.loggedInUser(password = "pw")
        // loggedInUser left a token set; clearing it makes the activity open at login, where the
        // test signs in through the form.
        GraphQL.setToken("")
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            waitForText(Res.string.username_or_email)
            compose.onNodeWithText(Res.string.username_or_email).performTextInput(name)
            compose.onNodeWithText(Res.string.password).performTextInput("pw")
            compose.onNode(hasText(Res.string.login) and hasClickAction()).performClick()

            waitForText(Res.string.deck.format(3))
            navItem(Res.string.deck.format(3)).assertIsSelected()
            // Each item must become selected once clicked; the loop ends on profile, whose screen
            // shows the user name.
            for (label in listOf(Res.string.card.format(3), Res.string.study, Res.string.profile)) {
                navItem(label).performClick()
                compose.waitForIdle()
                navItem(label).assertIsSelected()
            }
            waitForText(name)

            // Back from profile must return to study, the item selected before it.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            navItem(Res.string.study).assertIsSelected()
        }
    }
}
