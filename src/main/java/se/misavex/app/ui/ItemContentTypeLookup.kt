/*
 * Index-based content-type lookup: it applies contentType to items[index], and an out-of-range
 * index throws.
 */
package se.misavex.app.ui

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
