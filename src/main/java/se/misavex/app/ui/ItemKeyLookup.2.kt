package se.misavex.app.ui

class ItemKeyLookup<T : Any>(
    private val key: (Any) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Index must lie within items, else items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
