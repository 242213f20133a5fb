/*
 * Blurs a Compose Paint by putting a normal-style BlurMaskFilter, with the given radius, on its
 * framework paint.
 */
package se.misavex.app.components.modifiers

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Paint

fun Paint.blur(radius: Float) {
    val frameworkPaint = asFrameworkPaint()
    frameworkPaint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
}
