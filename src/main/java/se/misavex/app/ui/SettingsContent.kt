/*
 * Builds the settings screen, where the user picks whether the app theme follows the operating
 * system or a manual dark-mode choice. A SettingsViewModel created for this composition's
 * coroutine scope supplies the state that is observed here, and it receives the switch and
 * back-button events as inputs. The current dark flag lives in the LocalThemeIsDark holder, and
 * the switch handlers write to it directly beside each model input, so the theme changes in the
 * same click.
 */
package se.misavex.app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.misavex.app.components.widgets.Switch
import se.misavex.app.theme.LocalThemeIsDark
import se.misavex.app.theme.Theme
import se.misavex.appResources.Res
import se.misavex.feature.settings.SettingsContract
import se.misavex.feature.settings.SettingsViewModel
import se.misavex.router.RouterViewModel

@Composable
fun SettingsContent(routerViewModel: RouterViewModel) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the coroutine scope, so the model lives as long as that scope and is rebuilt only
    // when the scope changes.
    val model = remember(coroutineScope) {
        SettingsViewModel(
            coroutineScope,
            routerViewModel
        )
    }

    // Collected as Compose state, so each state the model emits recomposes the switches below.
    val state by model.observeStates().collectAsState()
    val darkmode = LocalThemeIsDark.current
    // Read at composition time, so a later change of the OS theme shows up here on the next
    // recomposition.
    val osSetting = isSystemInDarkTheme()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(Res.string.settings) },
                navigationIcon = {
                    IconButton(onClick = {
                        model.trySend(SettingsContract.Inputs.GoBack)
                    }, content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    })
                },
                colors = Theme.TopAppBarColors()
            )
        }
    ) {
        // Applies the Scaffold's inner padding so the content starts below the top bar.
        Column(
            modifier = Modifier.fillMaxSize().padding(it),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(Res.string.dark_mode)
            Column(
                modifier = Modifier.fillMaxWidth(.8f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Switch(
                    state.systemDefault,
                    { Text(Res.string.system_default) }
                ) {
                    // The current OS value travels with the toggle, so the model receives both the
                    // new flag and the theme it implies.
                    model.trySend(SettingsContract.Inputs.SetSystemDefault(it, osSetting))
                    // Following the system again: apply the current OS theme right away
                    if (it) {
                        darkmode.value = osSetting
                    }
                }
                // The third argument is the negation of systemDefault, so it is false whenever the
                // theme follows the system.
                Switch(
                    darkmode.value,
                    { Text(Res.string.dark_mode) },
                    !state.systemDefault,
                    {
                        // Both the model and the shared theme holder get the same value, so the
                        // screen redraws in the chosen mode immediately.
                        model.trySend(SettingsContract.Inputs.SetDarkMode(it))
                        darkmode.value = it
                    })
            }
            Divider()
        }
    }
}
