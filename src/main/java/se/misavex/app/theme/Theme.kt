/*
 * Builds the app theme from the palette and shares a mutable dark-mode flag through a composition
 * local. AppTheme sets the starting mode once, from the saved setting or else the system. It
 * provides the state so that descendants can read or change it. On each change it swaps the color
 * scheme and updates the system bar appearance, while shapes and typography stay fixed.
 */
package se.misavex.app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.misavex.repository.Settings

/**
 * Color roles not listed here keep Material3's light defaults.
 */
private val LightColorScheme = lightColorScheme(
    primary = Color.primary,
    onPrimary = Color.white,
    primaryContainer = Color.primaryVariant,

    secondary = Color.secondary,
    onSecondary = Color.black,
    onSecondaryContainer = Color.black,

    background = Color.white,
    onBackground = Color.darkSurface,

    error = Color.error,
)

/**
 * Unlike the light scheme, this one leaves onSecondaryContainer at its default.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Color.primary,
    onPrimary = Color.black,
    primaryContainer = Color.primaryVariant,

    secondary = Color.secondary,
    onSecondary = Color.black,

    background = Color.black,
    onBackground = Color.white,

    error = Color.error,
)

/**
 * The corner radii double at each step, from 2 dp up to 32 dp.
 */
private val AppShapes = Shapes(
    extraSmall = RoundedCornerShape(2.dp),
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(32.dp)
)

/**
 * Appens typografi, bygger på Material3 Typography med anpassad teckenstorlek och vikt.
 */
private val AppTypography = Typography(
    bodyMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default
    )
)

/** Composition-local som håller reda på om dark-mode är aktivt */
val LocalThemeIsDark = compositionLocalOf { mutableStateOf(true) }

/**
 * Applikationens huvudtema-wrapper. Hanterar dark/light-läge, statusbar-färg, navigationsbar-färg
 * och Material3 färgscheman.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // isSystemInDarkTheme is composable, so it must be read here rather than inside the remember
    // lambda.
    val systemIsDark = isSystemInDarkTheme()
    // En gång initialt: läs sparat val, annars fall tillbaka på systemets tema
    val isDarkState = remember {
        // With no remember keys, later system theme changes are ignored. For example, if nothing
        // is saved and the system is dark, the value starts as true.
        mutableStateOf(Settings.getBoolean(Settings.Key.DARK_MODE) ?: systemIsDark)
    }
    // The state object itself is provided, so a child that writes .value triggers recomposition
    // here and in every reader.
    CompositionLocalProvider(LocalThemeIsDark provides isDarkState) {
        // SystemAppearance uses its argument as the light-bars flag, so a dark theme passes false
        // and gets light bar icons.
        SystemAppearance(isDark = !isDarkState.value)
        val colors = if (isDarkState.value) DarkColorScheme else LightColorScheme
        MaterialTheme(colorScheme = colors, shapes = AppShapes, typography = AppTypography) {
            // Surface paints the scheme's surface color and sets the matching content color for
            // everything inside.
            Surface(content = content)
        }
    }
}
