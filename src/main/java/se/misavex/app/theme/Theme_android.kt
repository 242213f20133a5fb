package se.misavex.app.theme

import android.app.Activity
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Anpassar systemets ikoner/bakgrund i status- och navigationsfält beroende på
 * ljust eller mörkt tema och slår på edge-to-edge.
 */
@Composable
fun SystemAppearance(isDark: Boolean) {
    val view = LocalView.current
    // Runs again only when the flag changes.
    LaunchedEffect(isDark) {
        // The view's context must be an Activity; otherwise this cast throws.
        val window = (view.context as Activity).window
        // Content draws behind the system bars, so the transparent bars show the app background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // True means a light bar appearance with dark icons, which suits the light theme.
            isAppearanceLightStatusBars = isDark
            isAppearanceLightNavigationBars = isDark
        }
    }
}
