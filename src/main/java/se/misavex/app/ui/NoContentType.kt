package se.misavex.app.ui

// Content type for list items that declare none.
object NoContentType : ((Any?) -> Nothing?) {
    /**
     * Null for every item puts all such items in one type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
