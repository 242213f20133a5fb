/*
 * Renders the study screen from its view model's state stream. The back button and the tabs only
 * send inputs, while the bar's selection and the body both follow state.tab, so a tapped tab shows
 * only after the view model updates its state.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import se.misavex.appResources.Res
import se.misavex.feature.study.StudyContract
import se.misavex.feature.study.StudyTab
import se.misavex.feature.study.StudyViewModel
import se.misavex.router.RouterViewModel

/**
 * The study screen: a tab row over the menu, the recap and the bookmarks. The starting tab is
 * read once, when the view model is built; onTabChange runs after every tab pick.
 */
@Composable
fun StudyContent(
    router: RouterViewModel,
    tab: StudyTab,
    onTabChange: (StudyTab) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // rememberCoroutineScope keeps the same scope while this stays composed, so the model is built
    // once and later tab or onTabChange arguments never reach it; leaving composition cancels the
    // scope.
    val model = remember(coroutineScope) { StudyViewModel(coroutineScope, router, tab, onTabChange) }
    val state by model.observeStates().collectAsState()

    Scaffold(
        topBar = {
            Column {
                CenterAlignedTopAppBar(
                    title = { Text(Res.string.study) },
                    navigationIcon = {
                        IconButton(onClick = { model.trySend(StudyContract.Inputs.GoBack) }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                                contentDescription = Res.string.back,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent)
                )
                // The index is the enum's ordinal, and the tabs come from entries in declaration
                // order, so each tab's position matches its index.
                TabRow(selectedTabIndex = state.tab.ordinal) {
                    StudyTab.entries.forEach {
                        // Labels are the raw enum names, such as MENU, and tapping the already
                        // selected tab sends SetTab again.
                        Tab(
                            selected = state.tab == it,
                            onClick = { model.trySend(StudyContract.Inputs.SetTab(it)) },
                            text = { Text(it.name) },
                        )
                    }
                }
            }
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // An exhaustive when over StudyTab: adding an entry fails to compile until it is
            // handled here.
            when (state.tab) {
                // Switching away removes the menu from composition, so returning builds a new
                // StudyMenuViewModel that fetches cards again; the recap gets no router.
                StudyTab.MENU -> StudyMenuContent(router)
                StudyTab.RECAP -> StudyRecapContent()
                StudyTab.BOOKMARKS -> StudyBookmarksContent(router)
            }
        }
    }
}
