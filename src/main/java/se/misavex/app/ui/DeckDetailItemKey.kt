package se.misavex.app.ui

/**
 * Maps an item index to the key of the item at that index.
 */
class DeckDetailItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {

    /**
     * The index must be below items.size, and key must give each item a distinct key.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
