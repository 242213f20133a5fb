package se.misavex.app.ui

/**
 * Maps an index to its item's content type; index must be in range.
 */
class ItemContentTypeLookup<T : Any>(
    private val contentType: (Any) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
