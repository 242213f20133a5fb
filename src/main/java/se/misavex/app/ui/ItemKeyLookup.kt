/*
 * Index-based key lookup: it applies key to items[index], and an out-of-range index throws.
 */
package se.misavex.app.ui

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
