/*
 * Renders the card header row from the state's hidden properties. Each property the header reports
 * as tapped goes to the view model as a ToggleHiddenProperty input.
 */
package se.misavex.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import se.misavex.app.components.widgets.CardHeader
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

@Composable
internal fun LazyItemScope.DeckDetailHiddenPropertiesItem(
    deckDetailState: State<DeckDetailContract.State>,
    vm: DeckDetailViewModel,
) {
    CardHeader(deckDetailState.value.hiddenProperties, onClick = {
        vm.trySend(DeckDetailContract.Inputs.ToggleHiddenProperty(it))
    })
}
