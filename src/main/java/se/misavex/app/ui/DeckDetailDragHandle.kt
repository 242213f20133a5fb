/*
 * Draws the bottom sheet's drag handle and makes it a tap target that switches the sheet between
 * fully and partially expanded. Clicks are accepted only when the deck state's userOwned flag is
 * true. Otherwise the handle stays purely visual. The expand and partialExpand calls are suspend
 * functions that run while the sheet animates, so each tap launches them in the supplied coroutine
 * scope.
 */
package se.misavex.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.misavex.feature.deckDetail.DeckDetailContract

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun DeckDetailDragHandle(
    deckDetailState: State<DeckDetailContract.State>,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
) {
    BottomSheetDefaults.DragHandle(
        modifier = Modifier.clickable(enabled = deckDetailState.value.userOwned) {
            scope.launch {
                // Switch the sheet between expanded and partially expanded
                if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                    scaffoldState.bottomSheetState.partialExpand()
                } else {
                    scaffoldState.bottomSheetState.expand()
                }
            }
        }
    )
}
