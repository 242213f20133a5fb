package se.misavex.app.ui

// Default content type for lazy list items: none.
object DefaultContentTypeLookup : (Any) -> Nothing? {
    /**
     * Ignores the item and always returns null, whatever it is.
     */
    override fun invoke(item: Any): Nothing? = null
}
