/*
 * Sets up the app's root screen. It builds the router model, the startup version check and a
 * snackbar host, then picks the screen composable from the last entry of the router's back stack.
 * A bottom navigation bar appears only for the four top-level screens. The bar slides off-screen
 * as content scrolls, using a shared pixel offset that the nested-scroll connection writes and the
 * bar's offset modifier reads. Each navigation item and each screen gets the same router model, so
 * screens navigate by sending inputs to it.
 */
package se.misavex.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zennelin.ballast.navigation.routing.Destination
import com.zennelin.ballast.navigation.routing.RouterContract
import com.zennelin.ballast.navigation.routing.build
import com.zennelin.ballast.navigation.routing.directions
import com.zennelin.ballast.navigation.routing.getCurrentDestinationOrNotFound
import com.zennelin.ballast.navigation.routing.provideLazyQuery
import com.zennelin.ballast.navigation.routing.provideOptionalLazyQuery
import kotlin.math.roundToInt
import se.misavex.app.components.icons.CollectionsBookmark
import se.misavex.app.components.icons.LibraryBooks
import se.misavex.app.components.icons.School
import se.misavex.app.theme.Theme
import se.misavex.app.ui.AccountContent
import se.misavex.app.ui.CardDetailContent
import se.misavex.app.ui.CardListContent
import se.misavex.app.ui.CreateCardContent
import se.misavex.app.ui.CreateDeckContent
import se.misavex.app.ui.DeckDetailContent
import se.misavex.app.ui.DeckListContent
import se.misavex.app.ui.LoginContent
import se.misavex.app.ui.ProfileContent
import se.misavex.app.ui.RegisterContent
import se.misavex.app.ui.SessionContent
import se.misavex.app.ui.SettingsContent
import se.misavex.app.ui.StudyContent
import se.misavex.app.util.Platform
import se.misavex.app.util.Snackbar
import se.misavex.app.util.studyStore
import se.misavex.app.util.version
import se.misavex.appResources.Res
import se.misavex.feature.init.InitContract
import se.misavex.feature.init.InitViewModel
import se.misavex.feature.study.StudyTab
import se.misavex.repository.StudyRepo
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel

/**
 * Holds the route formats of the screens that show the navigation bar, with any query part cut off
 * so they can be compared to current URLs by path alone. For example, a format "a?b" is stored as
 * "a".
 */
private val hasNavbar = listOf(
    AppScreen.DeckList.routerFormat,
    AppScreen.CardList.routerFormat,
    AppScreen.Study.routerFormat,
    AppScreen.Profile.routerFormat
).map { it.substringBefore("?") }

@Composable
fun RouterContent() {
    val coroutineScope = rememberCoroutineScope()
    // The router model is keyed on the coroutine scope, so it is rebuilt only if that scope
    // changes. It is passed a platform label chosen by Platform.isDesktop().
    val model = remember(coroutineScope) {
        RouterViewModel(
            coroutineScope,
            if (Platform.isDesktop()) "desktop" else "mobile"
        )
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val state by model.observeStates().collectAsState()
    // The init model is remembered without keys, so the CheckVersion input in apply is sent once,
    // when this composable first enters composition. Its notification callback turns
    // UpdateAvailable into a snackbar whose action opens the downloads page.
    val initModel = remember {
        InitViewModel(coroutineScope, version) {
            when (it) {
                is InitContract.Notifications.UpdateAvailable -> {
                    Snackbar.show(
                        snackbarHostState,
                        coroutineScope,
                        Res.string.update_available,
                        false,
                        Res.string.update_now
                    ) {
                        openUrl("https://app.example/downloads")
                    }
                }
            }
        }.apply {
            trySend(InitContract.Inputs.CheckVersion)
        }
    }
    val density = LocalDensity.current
    // The bar's hide distance in pixels. At a density of 2 this is 192f.
    val bottomBarHeightPx = with(density) { 96.dp.roundToPx().toFloat() }
    // The bar's current vertical shift, in the range from -bottomBarHeightPx to 0. 0 means fully
    // shown.
    var bottomBarOffsetHeightPx by remember { mutableStateOf(0f) }
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Adds each vertical scroll delta to the bar offset and clamps it. At density 2,
             * starting from 0, a delta of -50 gives -50, and a further -200 clamps to -192, which
             * hides the bar. A positive delta brings it back toward 0. It returns Offset.Zero, so
             * the child still receives the whole scroll.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                bottomBarOffsetHeightPx = (bottomBarOffsetHeightPx + delta)
                    .coerceIn(-bottomBarHeightPx, 0f)
                return Offset.Zero
            }
        }
    }
    // Keeps the last tab chosen on the study screen, for when the URL carries no valid tab query.
    var studyTab by remember { mutableStateOf(StudyTab.MENU) }

    BackHandler {
        // GoBack is sent only when the back stack has more than one entry. With a single entry the
        // back press does nothing here.
        if (state.size > 1) {
            model.trySend(
                RouterContract.Inputs.GoBack()
            )
        }
    }

    LaunchedEffect(Unit) {
        StudyRepo(studyStore())
    }

    Scaffold(
        modifier = Modifier
            .nestedScroll(nestedScrollConnection),
        bottomBar = {
            val currentDestUrl =
                state.lastOrNull()?.originalDestinationUrl?.substringBefore("?")
            if (currentDestUrl in hasNavbar) {
                NavigationBar(
                    modifier = Modifier.offset {
                        // y is the negated offset. An offset of -50 moves the bar 50 px down,
                        // toward or below the screen edge.
                        IntOffset(
                            x = 0,
                            y = -bottomBarOffsetHeightPx.roundToInt()
                        )
                    },
                    containerColor = Theme.navBarColor
                ) {
                    NavigationItem(
                        state,
                        model,
                        AppScreen.DeckList,
                        rememberVectorPainter(Icons.Rounded.CollectionsBookmark),
                        Res.string.deck.format(3)
                    )
                    NavigationItem(
                        state,
                        model,
                        AppScreen.CardList,
                        rememberVectorPainter(Icons.Rounded.LibraryBooks),
                        Res.string.card.format(3)
                    )
                    NavigationItem(
                        state,
                        model,
                        AppScreen.Study,
                        rememberVectorPainter(Icons.Rounded.School),
                        Res.string.study
                    )
                    NavigationItem(
                        state,
                        model,
                        AppScreen.Profile,
                        rememberVectorPainter(Icons.Rounded.Person),
                        Res.string.profile
                    )
                }
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) {
        // Chooses content from the route that the last back-stack entry matched. A URL that
        // matches no route gives a Mismatch.
        when (val dest = state.getCurrentDestinationOrNotFound()) {
            is Destination.Match<*> -> when (dest.originalRoute) {
                AppScreen.Login -> LoginContent(model)
                AppScreen.Register -> RegisterContent(model)
                AppScreen.DeckList -> DeckListContent(model, true)
                AppScreen.DeckDetail -> {
                    val id by dest.provideLazyQuery("id") { it }
                    // toBooleanStrictOrNull accepts only "true" or "false". Any other value, or a
                    // missing query, gives null or false, so the deck is treated as a language
                    // deck only for exactly "true".
                    val languageDeck by dest.provideOptionalLazyQuery("language") { it.toBooleanStrictOrNull() }
                    DeckDetailContent(
                        model,
                        id,
                        languageDeck == true
                    )
                }

                AppScreen.CardDetail -> {
                    val id by dest.provideLazyQuery("id") { it }
                    CardDetailContent(
                        model,
                        id
                    )
                }

                AppScreen.CardList -> CardListContent(model)
                AppScreen.CreateDeck -> CreateDeckContent(model)
                AppScreen.CreateCard -> {
                    // Both queries are optional, so CreateCardContent may receive null for either.
                    val id by dest.provideOptionalLazyQuery("id") { it }
                    val title by dest.provideOptionalLazyQuery("title") { it }
                    CreateCardContent(
                        model,
                        id,
                        title
                    )
                }

                AppScreen.Study -> {
                    // An unknown tab name makes valueOf throw. runCatching turns that into null,
                    // which falls back to the remembered studyTab.
                    val tab by dest.provideOptionalLazyQuery("tab") {
                        runCatching {
                            StudyTab.valueOf(it)
                        }.getOrNull()
                    }
                    // When the URL carries a valid tab, that tab wins over the remembered one. Tab
                    // changes from the screen update only the remembered value, not the URL.
                    StudyContent(model, tab ?: studyTab) {
                        studyTab = it
                    }
                }

                AppScreen.Session -> SessionContent(model)
                AppScreen.Profile -> ProfileContent(model)
                AppScreen.Settings -> SettingsContent(model)
                AppScreen.Account -> AccountContent(model)

                else -> {

                }
            }

            is Destination.Mismatch -> dest.originalDestinationUrl
        }
    }
}

/**
 * Draws one navigation bar entry for a top-level screen. It is marked selected when the current
 * back-stack URL matches the screen's format by path, and clicking it asks the router to go to
 * that screen.
 */
@Composable
private fun RowScope.NavigationItem(
    state: RouterContract.State<AppScreen>,
    model: RouterViewModel,
    screen: AppScreen,
    painter: Painter,
    label: String
) {
    val currentDestUrl = state.lastOrNull()?.originalDestinationUrl?.substringBefore("?")
    NavigationBarItem(
        selected = currentDestUrl == screen.routerFormat.substringBefore("?"),
        onClick = {
            model.trySend(
                RouterContract.Inputs.GoToDestination(
                    screen.directions().build()
                )
            )
        },
        icon = {
            Icon(
                painter,
                screen.name
            )
        },
        label = {
            Text(label)
        }
    )
}
