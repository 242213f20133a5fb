/*
 * Renders the profile screen: a shadowed header card with the username, deck count and card count,
 * followed by four navigation rows. One ProfileViewModel, built with this composition's coroutine
 * scope and the router, is sent an Initialize input when it is created. Its state stream feeds the
 * header. Each row's click is sent to the model as an input and does not call the router here.
 */
package se.misavex.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import io.github.jalvelin.libres.compose.painterResource

import se.misavex.app.components.modifiers.boxShadow
import se.misavex.app.components.widgets.NavRow
import se.misavex.app.theme.Theme
import se.misavex.appResources.Res
import se.misavex.feature.profile.ProfileContract
import se.misavex.feature.profile.ProfileViewModel
import se.misavex.router.RouterViewModel

@Composable
fun ProfileContent(router: RouterViewModel) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the remembered coroutine scope, this block runs once per composition rather than on
    // every recomposition, so Initialize is sent only when the model is first built.
    val model = remember(coroutineScope) {
        ProfileViewModel(coroutineScope, router).apply { trySend(ProfileContract.Inputs.Initialize) }
    }
    // Collecting the state stream as Compose state means each new state the model emits recomposes
    // the header texts below.
    val state by model.observeStates().collectAsState()
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters: the shadow is drawn outside the surface background, and the
            // Scaffold's top inset is added on top of the 32 dp padding so the username clears any
            // top bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .boxShadow(Theme.shadowColor, DpOffset(5.dp, 5.dp), radius = 20.dp)
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(32.dp)
                    .padding(top = paddingValues.calculateTopPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = state.username, fontSize = MaterialTheme.typography.titleLarge.fontSize)
                Spacer(Modifier.height(16.dp))
                // The resource label is formatted with 3 and then followed by the current count
                // from state.
                Text(text = "${Res.string.deck.format(3)}: ${state.deckCount}")
                Text(text = "${Res.string.card.format(3)}: ${state.cardCount}")
            }
            NavRow(Res.string.statistics, icon = {
                Icon(painterResource(Res.image.icon_chevron_right), contentDescription = null)
            }) {
                // Only an input is sent; any navigation is left to the model, which holds the
                // router.
                model.trySend(ProfileContract.Inputs.GoToStatistics)
            }
            NavRow(Res.string.calendar, icon = {
                Icon(painterResource(Res.image.icon_chevron_right), contentDescription = null)
            }) {
                model.trySend(ProfileContract.Inputs.GoToCalendar)
            }
            NavRow(Res.string.account, icon = {
                Icon(painterResource(Res.image.icon_chevron_right), contentDescription = null)
            }) {
                model.trySend(ProfileContract.Inputs.GoToAccount)
            }
            NavRow(Res.string.settings, icon = {
                Icon(painterResource(Res.image.icon_chevron_right), contentDescription = null)
            }) {
                model.trySend(ProfileContract.Inputs.GoToSettings)
            }
        }
    }
}
