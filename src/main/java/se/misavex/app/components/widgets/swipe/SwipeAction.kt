package se.misavex.app.components.widgets.swipe

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * One action of a [SwipeableActionsBox]: its [icon] and [background] show behind the content while
 * it is dragged, and [onSwipe] runs when the drag ends past the action's threshold.
 */
class SwipeAction(
    val icon: Painter,
    val background: Color = Color.Unspecified,
    val onSwipe: () -> Unit,
)
