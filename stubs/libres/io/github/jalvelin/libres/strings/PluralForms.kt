// Stand-in for io.github.jalvelin.libres, written from this project's callers.
package io.github.jalvelin.libres.strings

/**
 * The texts of one plural entry, one per plural category; other is used for any count whose
 * category has no text.
 */
class PluralForms(
    val one: String? = null,
    val other: String,
)
