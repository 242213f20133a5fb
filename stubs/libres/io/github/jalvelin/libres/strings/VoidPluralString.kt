// Stand-in for io.github.jalvelin.libres, written from this project's callers.
package io.github.jalvelin.libres.strings

/**
 * A plural entry whose form is picked by the plural rule of languageCode.
 */
class VoidPluralString(
    private val forms: PluralForms,
    private val languageCode: String,
) {

    /**
     * The form for count, with count filling a %1$s placeholder if the form has one.
     */
    fun format(count: Int): String {
        val form = if (isOne(count)) forms.one ?: forms.other else forms.other
        return formatString(form, arrayOf(count.toString()))
    }

    /**
     * CLDR "one" category: exactly 1 in English, Swedish and most languages; 0 and 1 in French;
     * never in languages without plural forms.
     */
    private fun isOne(count: Int): Boolean = when (languageCode) {
        "fr" -> count == 0 || count == 1
        "ja", "ko", "zh", "vi", "th", "id" -> false
        else -> count == 1
    }
}
