// Stand-in for io.github.jalvelin.libres, written from this project's callers.
package io.github.jalvelin.libres.strings

import java.util.Locale

private val placeholder = Regex("%(\\d+)\\\$s")

/**
 * Fills each %N$s with args[N - 1]; every other character, a bare % included, stays as it is.
 */
fun formatString(value: String, args: Array<String>): String =
    placeholder.replace(value) { match ->
        args.getOrNull(match.groupValues[1].toInt() - 1) ?: match.value
    }

/**
 * The device's language as a two-letter code, e.g. "en".
 */
val currentLanguageCode: String
    get() = Locale.getDefault().language
