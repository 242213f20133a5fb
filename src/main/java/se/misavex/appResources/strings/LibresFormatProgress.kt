/*
 * Holds a pattern string and passes a progress value to formatString to fill its slot.
 */
package se.misavex.appResources.strings

import io.github.jalvelin.libres.strings.formatString

class LibresFormatProgress(
    private val value: String
) {

    fun format(progress: String): String =
            formatString(value, arrayOf(progress))
}
