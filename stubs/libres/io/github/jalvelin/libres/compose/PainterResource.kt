// Stand-in for io.github.jalvelin.libres, written from this project's callers.
package io.github.jalvelin.libres.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Paints a Res.image entry, which holds an Android drawable id.
 */
@Composable
fun painterResource(image: Int): Painter = androidx.compose.ui.res.painterResource(image)
