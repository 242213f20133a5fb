/*
 * Draws the card detail top bar's overflow button and its dropdown menu, which has a statistics
 * entry and a delete entry. The caller owns all three MutableState flags, and this code only
 * writes them, so the caller decides what the stats view and the delete dialog show. Tapping the
 * button sets the expanded flag. Dismissing the menu or choosing either entry clears it.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment

import se.misavex.appResources.Res
import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

@Composable
fun RowScope.TopBarContent(
    vm: CardDetailViewModel,
    topBarActionsExpended: MutableState<Boolean>,
    deleteDialog: MutableState<Boolean>,
    showStats: MutableState<Boolean>
) {
    // The button and the menu share one Box, so the menu is placed relative to the button.
    Box(contentAlignment = Alignment.TopStart) {
        IconButton(
            onClick = { topBarActionsExpended.value = true },
            enabled = true,
            content = { moreIcon() }
        )
        DropdownMenu(
            expanded = topBarActionsExpended.value,
            onDismissRequest = { topBarActionsExpended.value = false }
        ) {
            // Closes the menu, sends LoadStats to the view model, then sets showStats so the
            // caller can display the statistics.
            DropdownMenuItem(
                text = { menuStatsText() },
                onClick = {
                    topBarActionsExpended.value = false
                    vm.trySend(CardDetailContract.Inputs.LoadStats)
                    showStats.value = true
                },
                leadingIcon = { menuStatsIcon() }
            )
            // Only sets deleteDialog, and no input reaches the view model here. The deletion
            // itself is left to whatever the caller shows for that flag.
            DropdownMenuItem(
                text = { menuDeleteText() },
                onClick = {
                    topBarActionsExpended.value = false
                    deleteDialog.value = true
                },
                leadingIcon = { menuDeleteIcon() }
            )
        }
    }
}

/**
 * Only the overflow icon has a content description. The menu icons pass null because their item
 * text already labels them.
 */
@Composable
private fun moreIcon() = Icon(Icons.Default.MoreHoriz, Res.string.more_info)

@Composable
private fun menuStatsText() = Text(Res.string.statistics)

@Composable
private fun menuStatsIcon() = Icon(Icons.Default.Info, null)

@Composable
private fun menuDeleteText() = Text(Res.string.delete_card)

@Composable
private fun menuDeleteIcon() = Icon(Icons.Default.Delete, null)
