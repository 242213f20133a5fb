/*
 * Drives the study flow end to end through a StudyDriver built on the compose rule. Each test
 * starts a session from a new temporary folder, answers cards through the UI, and then checks
 * StudyRepo's session cards and answer counts, plus attemptCount for each card id. Every check
 * waits first for a visible text, a route or a repository value. The "answered/amount" text, such
 * as "0/3", is the progress marker the tests use to know which card is on screen.
 */
package se.misavex.study

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.zennelin.ballast.navigation.routing.RouterContract
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.misavex.appResources.Res
import se.misavex.repository.StudyRepo
import se.misavex.router.AppScreen

/**
 * Robolectric lets these Compose UI tests run on the JVM without a device or emulator.
 */
@RunWith(RobolectricTestRunner::class)
class StudySessionTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Gives each test its own new folder, which JUnit deletes afterwards, so sessions never share
     * files between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy so the driver is built on first use inside a test, by which time JUnit has already
     * applied both rules.
     */
    private val app by lazy { StudyDriver(compose) }

    @Test
    fun theMenuLoadsTheDeckAndStartsASessionOfTheChosenAmount() {
        // A deck of 5 cards with a session amount of 3 must leave exactly 3 cards in StudyRepo.
        // Each of them is one of the deck's returned ids, and progress starts at "0/3".
        val ids = app.startSession(folder.newFolder(), cards = 5, amount = 3)
        assertEquals(3, StudyRepo.cards.size)
        assertEquals(true, ids.containsAll(StudyRepo.cards.map { it.id }))
        app.waitForText("0/3")
    }

    @Test
    fun aSelfEvaluationSessionEndsOnTheStudyScreenAndReachesTheServer() {
        app.startSession(folder.newFolder(), cards = 3, amount = 3)
        // Card index i is shown while progress reads "i/3". Only index 0 is answered wrong, so
        // three cards give 2 correct answers and 1 incorrect one, as asserted below.
        StudyRepo.cards.forEachIndexed { index, card ->
            app.waitForText("$index/3")
            // Only the word is asked until Check shows the answer.
            compose.onNodeWithText(card.word).assertExists()
            compose.onNodeWithText(card.translation).assertDoesNotExist()
            app.answer(correct = index > 0)
        }
        // After the third answer the session must have left the Session screen for the Study
        // screen.
        app.waitForRoute(AppScreen.Study)
        // The session went back to the Study screen that opened it, so back there leaves Study.
        compose.onNodeWithContentDescription(Res.string.back).performClick()
        app.waitForRoute(AppScreen.DeckList)
        // Returns to Study through a router input instead of the UI, so the next checks start from
        // a fresh Study screen.
        app.router.trySend(RouterContract.Inputs.GoToDestination(AppScreen.Study.directions().build()))
        assertEquals(2, StudyRepo.correctAnswers)
        assertEquals(1, StudyRepo.incorrectAnswers)
        // Each of the 3 cards was answered once in the session, so each must show exactly one
        // attempt.
        StudyRepo.cards.forEach { assertEquals(1, attemptCount(it.id)) }
        // A new session starts again from the first card with fresh counts.
        app.waitForText("/ 3")
        // The start button may lie below the visible area, so it is scrolled into view before the
        // click.
        app.button(Res.string.start_session).performScrollTo().performClick()
        app.waitForRoute(AppScreen.Session)
        app.waitForText("0/3")
        // Both counters must be back at zero in the new session, before any card is answered.
        assertEquals(0, StudyRepo.correctAnswers + StudyRepo.incorrectAnswers)
    }

    @Test
    fun aMultipleChoiceAnswerShowsTheResult() {
        // Multiple choice with 4 cards: the first card's translation appears among the options
        // once the question is shown.
        app.startSession(folder.newFolder(), cards = 4, amount = 4, multipleChoice = true)
        val card = StudyRepo.cards[0]
        app.waitForText(card.translation)
        // Picks the translation of another card that is currently shown as an option, so clicking
        // it is a wrong answer. Kotlin's first throws NoSuchElementException if no such option is
        // on screen.
        val wrong = StudyRepo.cards.map { it.translation }.first { it != card.translation && compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        // The text can match more than one node, so the first match is clicked.
        compose.onAllNodesWithText(wrong)[0].performClick()
        // Next opens once the pick is shown.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Next") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // The wrong pick has already been counted once Next became enabled.
        assertEquals(1, StudyRepo.incorrectAnswers)
        app.button("Next").performClick()
        val next = StudyRepo.cards[1]
        app.waitForText("1/4")
        // Clicks the second card's own translation, which is the correct answer.
        compose.onAllNodesWithText(next.translation)[0].performClick()
        // The counters are polled for up to 10 seconds instead of being asserted once, because
        // they may update after the click returns.
        compose.waitUntil(10_000) { StudyRepo.correctAnswers == 1 }
        compose.waitUntil(10_000) { attemptCount(next.id) == 1 }
    }
}
