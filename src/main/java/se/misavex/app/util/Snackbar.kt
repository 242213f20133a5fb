/*
 * Shows snackbars in the given scope and keeps the job of the latest one so that a later call can
 * cancel it.
 */
package se.misavex.app.util

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Snackbar {
    private var job: Job? = null

    fun show(
        snackbarHostState: SnackbarHostState,
        scope: CoroutineScope,
        message: String,
        override: Boolean = false,
        actionLabel: String? = null,
        action: (() -> Unit)? = null
    ) {
        // Without override, the earlier job keeps running, and its reference is replaced.
        if (override) job?.cancel()

        job = scope.launch {
            // Passing true adds a dismiss action. The callback runs only when the action button is
            // pressed.
            when (snackbarHostState.showSnackbar(message, actionLabel, true)) {
                SnackbarResult.ActionPerformed -> action?.invoke()
                else -> Unit
            }
        }
    }
}
