/*
 * Defines the app's fixed RGB palette and small composable helpers that pick colors by theme mode.
 * Theme.kt feeds the Color values into the Material3 schemes. The Theme getters read
 * LocalThemeIsDark, so outside AppTheme they see its default state, which reads as dark.
 */
package se.misavex.app.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor

object Color {
    val primary        = ComposeColor(43, 175, 106)   // grön
    val primaryVariant = ComposeColor(73, 186, 127)

    val secondary         = ComposeColor(231, 231, 231)

    /**
     * Used as onBackground in the light scheme and as the dark-mode navigation bar color.
     */
    val darkSurface  = ComposeColor(23, 24, 28)
    val lightSurface = ComposeColor(23, 24, 28)

    val error = ComposeColor(214, 120, 121)

    // ────────── Färger Dark/light ────────
    val white = ComposeColor(245, 245, 247)
    /**
     * A near-black tone that serves as the dark background and as onSecondary text.
     */
    val black = ComposeColor(29, 29, 31)

    val lightModeShadow = ComposeColor(171, 171, 171)
    val darkModeShadow = ComposeColor.Black
}

object Theme {
    /**
     * Reading .value subscribes the caller, so the shadow recomposes when the mode flag flips.
     */
    val shadowColor
        @Composable get() =
            if (LocalThemeIsDark.current.value) Color.darkModeShadow else Color.lightModeShadow

    /**
     * In light mode this falls back to whatever surface the active MaterialTheme provides.
     */
    val navBarColor
        @Composable get() =
            if (LocalThemeIsDark.current.value) Color.darkSurface else MaterialTheme.colorScheme.surface

    /**
     * Both colors match, so the bar keeps the same tint when content scrolls under it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopAppBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.background,
        scrolledContainerColor = MaterialTheme.colorScheme.background
    )
}
