/*
 * Checks the Study screen's RECAP view, its BOOKMARKS tab and resuming a paused session. Each test
 * first runs a short session through a StudyDriver on a new temporary folder. It then inspects the
 * Study screen through text, content descriptions, the route's tab query and StudyRepo.
 */
package se.misavex.study

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.zennelin.ballast.navigation.routing.RouterContract
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.queryParameter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.misavex.app.util.studyStore
import se.misavex.appResources.Res
import se.misavex.repository.StudyRepo
import se.misavex.router.AppScreen

@RunWith(RobolectricTestRunner::class)
class StudyTabsTest {
    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val folder = TemporaryFolder()

    private val app by lazy { StudyDriver(compose) }

    @Test
    fun theRecapShowsTheAnswerCounts() {
        // Three cards, all answered in this session, so the session finishes and returns to Study.
        app.startSession(folder.newFolder(), cards = 3, amount = 3)
        app.answer(correct = true)
        app.answer(correct = false)
        app.answer(correct = true)
        app.waitForRoute(AppScreen.Study)
        app.button("RECAP").performClick()
        // Answers of true, false, true give 2 correct and 1 wrong. The recap exposes these as one
        // content description built from the two resource labels.
        compose.onNodeWithContentDescription("${Res.string.correct}: 2, ${Res.string.wrong}: 1").assertExists()
    }

    @Test
    fun aBookmarkedCardIsListedUnderBookmarksAndSwipesToItsDetail() {
        app.startSession(folder.newFolder(), cards = 2, amount = 2)
        val card = StudyRepo.cards[0]
        // The test relies on the second icon button of the session screen bookmarking the card
        // being shown, which is the first card.
        app.iconButton(1).performClick()
        // Equality with a one-element list means exactly that card, and only it, is bookmarked.
        compose.waitUntil(10_000) { StudyRepo.bookmarkedCards == listOf(card) }
        // The route's "tab" query chooses the tab.
        app.router.trySend(RouterContract.Inputs.GoToDestination(
            AppScreen.Study.directions().queryParameter("tab", "BOOKMARKS").build()))
        // Only the bookmarked first card is listed on the BOOKMARKS tab. The second card was never
        // bookmarked, so its word must be absent.
        app.waitForText(card.word)
        compose.onNodeWithText(StudyRepo.cards[1].word).assertDoesNotExist()
        // A left swipe on a bookmarked entry opens that card's detail screen.
        compose.onNodeWithText(card.word).performTouchInput { swipeLeft() }
        app.waitForRoute(AppScreen.CardDetail)
    }

    @Test
    fun aPausedSessionResumesAtItsCard() {
        app.startSession(folder.newFolder(), cards = 3, amount = 3)
        app.answer(correct = true)
        // After one answer, the first icon button is expected to pause the session and return to
        // Study, which shows the paused message.
        app.iconButton(0).performClick()
        app.waitForRoute(AppScreen.Study)
        app.waitForText(Res.string.session_paused)
        // The saved study state survives a restart.
        kotlinx.coroutines.runBlocking { StudyRepo(studyStore()) }
        // One card was answered before pausing, so the reloaded index is 1, which points at the
        // second card.
        assertEquals(1, StudyRepo.questionIndex)
        // The resume text may also appear outside the dialog, so the match is narrowed to a
        // clickable node inside a dialog.
        compose.onNode(hasText(Res.string.resume_session) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        app.waitForRoute(AppScreen.Session)
        // Resuming continues at the saved index: progress reads "1/3" and the second card's word
        // is shown.
        app.waitForText("1/3")
        compose.onNodeWithText(StudyRepo.cards[1].word).assertExists()
    }
}
