package se.misavex.app.ui

import androidx.compose.runtime.MutableState

// Title change handler for DeckDetail screen
class TitleChangeHandler(private val titleInput: MutableState<String>) : (String) -> Unit {
    
    /**
     * Only updates local state; nothing reaches the view model until UpdateTitleHandler runs.
     */
    override fun invoke(title: String) {
        titleInput.value = title
    }
}
