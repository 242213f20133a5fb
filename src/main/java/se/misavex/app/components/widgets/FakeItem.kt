/*
 * Draws a shimmering skeleton placeholder over a piece of content while that content is not yet
 * ready to show. The caller's content, or a default grey bar, is composed first so it sets the
 * size of the outer Box. A black backdrop and an animated grey gradient are then stacked over it
 * at the same size. An infinite transition recomposes the gradient each frame, moving its end
 * point back and forth.
 */
package se.misavex.app.components.widgets

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Gives a 16dp-tall bar with 8dp of space above and below, so one placeholder line takes 32dp in
 * all; the clip rounds only the inner 16dp bar.
 */
val FakeTextModifier = Modifier
    .padding(
        horizontal = 0.dp,
        vertical = 8.dp
    )
    .height(16.dp)
    .clip(RoundedCornerShape(15.dp))

@Composable
fun FakeItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {
        Row(
            modifier = FakeTextModifier
                .fillMaxWidth()
        ) {}
    }
) {

    // Light, faint, light: the dimmer middle stop is the band that appears to travel across the
    // placeholder.
    val grayShades = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f)
    )

    val infiniteTransition = rememberInfiniteTransition()
    // Goes from 0 to 1000 in 1000ms, then back again because of Reverse, so one full sweep there
    // and back takes 2s.
    val position = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse,
        )
    )
    // The gradient runs diagonally from the top-left corner to (position, position) in pixels, so
    // the band slides as the position value changes.
    val dynamicBrush = Brush.linearGradient(
        colors = grayShades,
        start = Offset.Zero,
        end = Offset(
            x = position.value,
            y = position.value
        )
    )
    Box(
        modifier = modifier
    ) {
        // Composed only so the Box takes its size; the two matchParentSize layers below cover it
        // completely.
        content()
        // Opaque backdrop and animated shimmer covering the placeholder content; clicks are swallowed
        Box(
            modifier = Modifier
                .background(Color.Black)
                .matchParentSize()
        )
        // Drawn after the black layer, so the semi-transparent greys show against black rather
        // than against the content.
        Box(
            modifier = Modifier
                .background(dynamicBrush)
                .matchParentSize()
                .clickable(enabled = false) { }
        )
    }
}
