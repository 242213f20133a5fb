/*
 * Builds the deck detail screen body: a full-size card list with a transparent top bar stacked
 * over it. The overflow menu runs on the shared topBarActionsExpended flag. The More button, the
 * menu's dismiss handler and both menu items each receive that flag. Share also gets the scope and
 * the bottom sheet state, and Delete also gets deleteDialog.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

/** Scaffold body: the card list under a transparent top bar with the deck actions. */
@Composable
internal fun DeckDetailScaffoldContent(
    cardListState: LazyListState,
    state: State<DeckDetailContract.State>,
    vm: DeckDetailViewModel,
    topBarActionsExpended: MutableState<Boolean>,
    deleteDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
    padding: PaddingValues,
) {
        // Box draws its children in order, so the top bar declared after the list is painted over
        // it, both anchored top start.
        Box(contentAlignment = Alignment.TopStart) {
            // The list fills the Box with no padding modifier, so cards scroll under the
            // transparent bar; the scaffold padding goes to the item content instead. A spacing of
            // -16 dp overlaps each item with the one above by 16 dp.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = cardListState,
                verticalArrangement = Arrangement.spacedBy((-16).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = DeckDetailLazyListContent(
                    state = state,
                    vm = vm,
                    padding = padding,
                ),
            )
            // With an empty title, the bar shows only the back button and the actions.
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = { DeckDetailBackButton(vm).Content() },
                actions = {
                    IconButton(onClick = DeckDetailTopBarAction(vm)) {
                        Icon(Icons.Default.Edit, "Edit deck")
                    }
                    Box {
                        // The inner Box anchors the dropdown to the More button.
                        IconButton(
                            onClick = remember(topBarActionsExpended) {
                                // Keyed on the MutableState object, so the same action instance
                                // survives recomposition unless a different state object is passed
                                // in.
                                DeckDetailExpandMenuAction(topBarActionsExpended)
                            },
                        ) { Icon(Icons.Default.MoreVert, "actions") }
                        // Reading the flag's value here means any write to it recomposes this menu
                        // and opens or closes it.
                        DropdownMenu(
                            expanded = topBarActionsExpended.value,
                            onDismissRequest = remember(topBarActionsExpended) {
                                // Receives the same flag that drives expanded.
                                DeckDetailCollapseMenuAction(topBarActionsExpended)
                            },
                        ) {
                            // Share and Delete are both disabled unless state.value.userOwned is
                            // true.
                            DropdownMenuItem(
                                text = { Text("Share") },
                                onClick = DeckDetailSheetExpandAction(
                                    scope = scope,
                                    topBarActionsExpended = topBarActionsExpended,
                                    scaffoldState = scaffoldState,
                                ),
                                leadingIcon = { Icon(Icons.Default.Share, "Share deck") },
                                enabled = state.value.userOwned,
                            )
                            // Gets both the menu flag and deleteDialog, the flag that the confirm
                            // and dismiss actions clear.
                            DropdownMenuItem(
                                text = { Text("Delete") },
                                onClick = remember(topBarActionsExpended, deleteDialog) {
                                    DeckDetailDeleteDialogAction(topBarActionsExpended, deleteDialog)
                                },
                                leadingIcon = { Icon(Icons.Default.Delete, "Delete deck") },
                                enabled = state.value.userOwned,
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        }
}
