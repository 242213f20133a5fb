package se.misavex.app.ui

/**
 * Maps an item index to the content type of the item at that index.
 */
class DeckDetailItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    /**
     * The index must be below items.size, which is read when the call is made.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
