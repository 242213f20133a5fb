/*
 * Derives everything from one dragged offset in pixels: its sign picks the side, its size measured
 * in 72dp thresholds picks the action, and releasing runs that action and snaps the content back.
 */
package se.misavex.app.components.widgets.swipe

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Lets [content] be dragged sideways. Dragging to the end reveals [startActions], to the start
 * [endActions]; every further step of the threshold picks the next action of that side, and the
 * picked one runs when the drag ends past the first threshold.
 */
@Composable
fun SwipeableActionsBox(
    modifier: Modifier = Modifier,
    startActions: List<SwipeAction> = emptyList(),
    endActions: List<SwipeAction> = emptyList(),
    backgroundUntilSwipeThreshold: Color = Color.Transparent,
    content: @Composable BoxScope.() -> Unit,
) {
    // About 189px at density 2.625.
    val threshold = with(LocalDensity.current) { 72.dp.toPx() }
    var offset by remember { mutableFloatStateOf(0f) }
    val actions = if (offset > 0) startActions else endActions
    // Counts whole thresholds dragged, e.g. an offset of -400 with a threshold of 189 gives step
    // 2.
    val step = (abs(offset) / threshold).toInt()
    // Past the last action, the last one stays picked: two actions at step 5 give index minOf(5,
    // 2) - 1 = 1. Under one threshold nothing is picked, and an empty list gives getOrNull(-1),
    // which is null.
    val action = if (offset == 0f || step == 0) null else actions.getOrNull(minOf(step, actions.size) - 1)
    // A side without actions clamps the offset at 0, so the content cannot move that way; on
    // release the offset jumps back to 0 without animation.
    Box(
        modifier = Modifier.draggable(
            orientation = Orientation.Horizontal,
            state = rememberDraggableState { delta ->
                offset = (offset + delta).coerceIn(
                    if (endActions.isEmpty()) 0f else Float.NEGATIVE_INFINITY,
                    if (startActions.isEmpty()) 0f else Float.POSITIVE_INFINITY,
                )
            },
            onDragStopped = {
                action?.onSwipe?.invoke()
                offset = 0f
            },
        ),
    ) {
        // Until a threshold is crossed, the backdrop uses backgroundUntilSwipeThreshold; an action
        // with an unspecified colour falls back to secondaryContainer.
        if (offset != 0f && actions.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        action?.background?.takeOrElse { MaterialTheme.colorScheme.secondaryContainer }
                            ?: backgroundUntilSwipeThreshold
                    ),
                contentAlignment = if (offset > 0) Alignment.CenterStart else Alignment.CenterEnd,
            ) {
                // Before the first threshold, the first action's icon is shown.
                Icon(
                    painter = (action ?: actions.first()).icon,
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 24.dp),
                )
            }
        }
        // The caller's modifier goes on the moving inner box, so its size and padding slide with
        // the content while the backdrop fills the outer box.
        Box(
            modifier = modifier.offset { IntOffset(offset.roundToInt(), 0) },
            content = content,
        )
    }
}
