/*
 * Compose and string helpers: a scroll-direction flag for lazy lists and a formatter that turns
 * underscore-separated names into readable text.
 */
package se.misavex.app.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

val LazyListState.isScrollingUp: Boolean
    @Composable
    get() {
        // The previous index and offset are kept per list state. The derived state compares the
        // current position with them and then overwrites them. For example, index 3 to 2 gives
        // true, and offset 120 to 80 at the same index gives true. No movement also gives true
        // because of the >= check.
        val lastIndex = remember(this) { mutableStateOf(firstVisibleItemIndex) }
        val lastScrollOffset = remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
        val isScrollingUp = remember(this) {
            derivedStateOf {
                (if (lastIndex.value != firstVisibleItemIndex) {
                    lastIndex.value > firstVisibleItemIndex
                } else {
                    lastScrollOffset.value >= firstVisibleItemScrollOffset
                }).also {
                    lastIndex.value = firstVisibleItemIndex
                    lastScrollOffset.value = firstVisibleItemScrollOffset
                }
            }
        }

        return isScrollingUp.value
    }

/**
 * For example, "SOME_VALUE" becomes "Some value".
 */
fun String.prettify(): String {
    return replace("_", " ")
        .lowercase()
        .replaceFirstChar { it.uppercase() }
}
