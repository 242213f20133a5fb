/*
 * Holds the shared spacing unit: an 8 dp gap between list items.
 */
package se.misavex.app.theme

import androidx.compose.ui.unit.dp

val LIST_GAP = 8.dp
