package se.misavex.study

import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.zennelin.ballast.navigation.routing.Destination
import com.zennelin.ballast.navigation.routing.RouterContract
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.getCurrentDestinationOrNotFound
import com.zennelin.ballast.navigation.routing.provideOptionalLazyQuery
import java.io.File
import kotlinx.coroutines.runBlocking
import se.misavex.TestBackend
import se.misavex.app.ui.SessionContent
import se.misavex.app.ui.StudyContent
import se.misavex.app.util.storageDir
import se.misavex.app.util.studyStore
import se.misavex.appResources.Res
import se.misavex.feature.study.StudyTab
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel
import se.misavex.shared.graphql.AddCardsToDeckMutation
import se.misavex.shared.graphql.CardStatsQuery
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.type.NewCardModelInput

/** The study and session screens joined by the app's router, as RouterContent joins them. */
@Composable
fun StudyScreens(router: RouterViewModel) {
    val state by router.observeStates().collectAsState()
    var studyTab by remember { mutableStateOf(StudyTab.MENU) }
    when (val dest = state.getCurrentDestinationOrNotFound()) {
        is Destination.Match<*> -> when (dest.originalRoute) {
            AppScreen.Study -> {
                val tab by dest.provideOptionalLazyQuery("tab") { runCatching { StudyTab.valueOf(it) }.getOrNull() }
                StudyContent(router, tab ?: studyTab) { studyTab = it }
            }
            AppScreen.Session -> SessionContent(router)
            else -> Text(dest.originalDestinationUrl)
        }
        is Destination.Mismatch -> Text(dest.originalDestinationUrl)
    }
}

/**
 * A logged-in user's deck holding [count] cards (words w1.., translations t1..), made through the
 * app's client; StudyRepo is opened on a store in [folder] and holds the deck's id, as the deck
 * list's study button stores it. Returns the card ids.
 */
fun studyDeck(folder: File, count: Int): List<String> = runBlocking {
    TestBackend.loggedInUser()
    val deck = GraphQL.execute(CreateDeckMutation("Study")).createDeck.onDeck!!.id
    val cards = GraphQL.execute(
        CreateCardsMutation((1..count).map { NewCardModelInput(language = "swedish", translation = "t$it", word = "w$it") })
    ).createCards.onCardList!!.list.map { it.id }
    GraphQL.execute(AddCardsToDeckMutation(deck, cards))
    storageDir = folder.absolutePath
    StudyRepo(studyStore())
    StudyRepo.update { it.copy(deckIds = setOf(deck)) }
    cards
}

fun attemptCount(cardId: String): Int = runBlocking {
    GraphQL.execute(CardStatsQuery(cardId)).getCard.onCard!!.attemptCount.onReturnInteger!!.value
}

/** Drives the study screens of [compose] through the app's router. */
class StudyDriver(private val compose: ComposeContentTestRule) {
    lateinit var router: RouterViewModel

    fun route() = (router.observeStates().value.lastOrNull() as? Destination.Match<*>)?.originalRoute

    fun waitForRoute(screen: AppScreen) = compose.waitUntil(10_000) { route() == screen }

    fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    fun button(text: String) = compose.onNode(hasText(text) and hasClickAction())

    /** The session's icon buttons (no text), top first: 0 is back in the top bar, 1 the bookmark. */
    fun iconButton(index: Int): SemanticsNodeInteraction {
        val icons = hasClickAction() and SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }
        val id = compose.onAllNodes(icons).fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }[index].id
        return compose.onNode(SemanticsMatcher("node $id") { it.id == id })
    }

    /** Opens the study menu on a deck of [cards] cards, then starts a session of [amount] without smart mode. */
    fun startSession(folder: File, cards: Int, amount: Int, multipleChoice: Boolean = false): List<String> {
        val ids = studyDeck(folder, cards)
        compose.setContent {
            // Built on the composition's scope, as RouterContent builds it.
            val scope = rememberCoroutineScope()
            router = remember {
                RouterViewModel(scope, "android")
                    .also { it.trySend(RouterContract.Inputs.GoToDestination(AppScreen.Study.directions().build())) }
            }
            StudyScreens(router)
        }
        waitForText("/ $cards")
        button(Res.string.smart_session).performScrollTo().performClick()
        if (multipleChoice) button(Res.string.multiple_choice).performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performScrollTo().performTextReplacement("$amount")
        button(Res.string.start_session).performScrollTo().performClick()
        waitForRoute(AppScreen.Session)
        return ids
    }

    /** Answers the current self-evaluation card after Check; returns once the session moved on. */
    fun answer(correct: Boolean) {
        val index = StudyRepo.questionIndex
        button("Check").performClick()
        waitForText(StudyRepo.cards[index].translation)
        button(if (correct) "Correct" else "Incorrect").performClick()
        compose.waitUntil(10_000) { StudyRepo.questionIndex == index + 1 }
    }
}
