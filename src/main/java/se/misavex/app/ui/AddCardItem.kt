/*
 * Lazy-list item showing an icon button whose click sends AddCard to the view model through an
 * AddCardAction.
 */
package se.misavex.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import se.misavex.feature.createCard.CreateCardViewModel

@Composable
internal fun LazyItemScope.AddCardItem(
    vm: CreateCardViewModel,
) {
    IconButton(
        onClick = AddCardAction(vm),
        content = AddCardLabel(),
    )
}
