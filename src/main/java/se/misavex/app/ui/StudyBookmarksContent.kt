/*
 * Shows the bookmarked study cards as a scrolling list under a header, reading them from a view
 * model's state and letting each card send an edit request to that view model when swiped.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.CardHeader
import se.misavex.app.components.widgets.CardItem
import se.misavex.app.components.widgets.swipe.SwipeAction
import se.misavex.feature.studyBookmarks.StudyBookmarksContract
import se.misavex.feature.studyBookmarks.StudyBookmarksViewModel
import se.misavex.model.CardItem
import se.misavex.router.RouterViewModel

@Composable
fun StudyBookmarksContent(router: RouterViewModel) {
  val coroutineScope = rememberCoroutineScope()
  // Keyed on the composition's coroutine scope, so the view model is built once and reused across
  // recompositions while this content stays composed.
  val viewModel = remember(coroutineScope) { StudyBookmarksViewModel(coroutineScope, router) }
  val state by viewModel.observeStates().collectAsState()

  LazyColumn(
    modifier = Modifier.fillMaxSize(),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy((-16).dp),
  ) {
    item { CardHeader() }
    // No key is given, so items are tracked by position; the edit swipe sends EditCard with that
    // card's id.
    items(state.cards) { card ->
      CardItem(
        card = CardItem(card),
        endActions =
          listOf(
            SwipeAction(
              rememberVectorPainter(Icons.Rounded.Edit),
              onSwipe = { viewModel.trySend(StudyBookmarksContract.Inputs.EditCard(card.id)) },
            )
          ),
      )
    }
  }
}
