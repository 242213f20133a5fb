package se.misavex.app.ui

/**
 * Default content type for card items: no content type for any item.
 */
object DeckDetailItemContentTypeDefault : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        // Returning null gives every item the same content type, so any row's composition can be
        // reused for any item.
        return null
    }
}
