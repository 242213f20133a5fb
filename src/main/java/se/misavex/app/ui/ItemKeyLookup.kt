package se.misavex.app.ui

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * Index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int) = key(items[index])
}
