/*
 * Shows the no-cards message, a 16 dp gap and a text button. Tapping the button sends the AddCard
 * input to the view model.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.appResources.Res
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

@Composable
internal fun LazyItemScope.DeckDetailNoCardsItem(vm: DeckDetailViewModel) {
    Text(Res.string.no_cards_found)
    Spacer(modifier = Modifier.height(16.dp))
    TextButton(onClick = {
        vm.trySend(DeckDetailContract.Inputs.AddCard)
    }) {
        // The button label comes from formatting the add-cards string with the argument 2.
        Text(Res.string.add_cards.format(2))
    }
}
