/*
 * Enumerates the supported languages and looks them up case-insensitively by constant name.
 */
package se.misavex.value

enum class Language {
    AFRIKAANS,
    ALBANIAN,
    AMHARIC,
    ARABIC,
    ARMENIAN,
    AZERBAIJANI,
    BASQUE,
    BELARUSIAN,
    BENGALI,
    BOKMAL,
    BOSNIAN,
    BULGARIAN,
    CATALAN,
    CANTONESE,
    CROATIAN,
    CZECH,
    DANISH,
    DUTCH,
    ENGLISH,
    ESPERANTO,
    ESTONIAN,
    FINNISH,
    FRENCH,
    GANDA,
    GEORGIAN,
    GERMAN,
    GREEK,
    GUJARATI,
    HEBREW,
    HINDI,
    HUNGARIAN,
    ICELANDIC,
    INDONESIAN,
    IRISH,
    ITALIAN,
    JAPANESE,
    KAZAKH,
    KOREAN,
    LATIN,
    LATVIAN,
    LITHUANIAN,
    MACEDONIAN,
    MALAY,
    MANDARIN,
    MAORI,
    MARATHI,
    MONGOLIAN,
    NYNORSK,
    OROMO,
    PERSIAN,
    POLISH,
    PORTUGUESE,
    PUNJABI,
    ROMANIAN,
    RUSSIAN,
    SERBIAN,
    SHONA,
    SINHALA,
    SLOVAK,
    SLOVENE,
    SOMALI,
    SOTHO,
    SPANISH,
    SWAHILI,
    SWEDISH,
    TAGALOG,
    TAMIL,
    TELUGU,
    THAI,
    TIGRINYA,
    TSONGA,
    TSWANA,
    TURKISH,
    UKRAINIAN,
    URDU,
    VIETNAMESE,
    WELSH,
    XHOSA,
    YORUBA,
    ZULU,
    ;

    companion object {
        /**
         * Uppercases the input and compares it to each constant name, so "swedish" and "Swedish"
         * both match SWEDISH, while " swedish" with a space does not.
         */
        fun isLanguage(str: String): Boolean {
            return entries.any { it.name == str.uppercase() }
        }

        /**
         * Uses the same matching as isLanguage but returns the first matching constant, or null
         * when none matches, e.g. "latin" gives LATIN and "klingon" gives null.
         */
        fun fromString(str: String): Language? {
            return entries.firstOrNull { it.name == str.uppercase() }
        }
    }
}
