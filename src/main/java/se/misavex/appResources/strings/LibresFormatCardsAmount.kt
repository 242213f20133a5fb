/*
 * Holds a pattern string and fills its single slot with a card amount.
 */
package se.misavex.appResources.strings

import io.github.jalvelin.libres.strings.formatString

class LibresFormatCardsAmount(
    private val value: String
) {

    fun format(amount: String): String =
            formatString(value, arrayOf(amount))
}
