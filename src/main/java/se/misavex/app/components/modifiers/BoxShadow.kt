/*
 * Draws a blurred shadow behind a composable in the outline of a given shape, offset by a fixed
 * distance. The paint, the outline path and the pixel offsets are built in the cache block, and
 * each draw pass reuses them, blurring the paint through the platform Paint.blur extension.
 */
package se.misavex.app.components.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

fun Modifier.boxShadow(
    color: Color = DefaultShadowColor,
    offset: DpOffset,
    radius: Dp,
    shape: Shape = RectangleShape
): Modifier = drawWithCache {
    val shadowColor = color
    val paint = Paint()
        .apply {
            this.color = shadowColor
            // The Dp radius is turned into pixels with the current density, so a 20.dp blur grows
            // on denser screens.
            blur(radius.toPx())
        }
    // The outline is taken from the current size, so the shadow path matches the composable's
    // bounds.
    val outline = shape.createOutline(size, layoutDirection, this)
    val shadow = Path()
    shadow.addOutline(outline)
    val offsetX = offset.x.toPx()
    val offsetY = offset.y.toPx()
    onDrawBehind {
        val originalSize = drawContext.size
        drawIntoCanvas {
            // Saving first lets restore undo both the clip and the translation, so content drawn
            // afterwards is not clipped or shifted.
            it.save()
            // Only paint the shadow outside the shape itself, shifted by the offset
            drawContext.transform.clipPath(shadow, ClipOp.Difference)
            drawContext.transform.translate(offsetX, offsetY)
            it.drawPath(shadow, paint)
            it.restore()
        }
        drawContext.size = originalSize
    }
}.clip(shape)
