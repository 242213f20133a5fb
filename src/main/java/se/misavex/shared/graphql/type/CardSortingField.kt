package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Specifies which card field will the output be sorted by.
 */
public enum class CardSortingField(
  public val rawValue: String,
) {
  /**
   * Sort cards by creation date.
   */
  CREATED_AT("CREATED_AT"),

  /**
   * Sort cards by translation.
   */
  TRANSLATION("TRANSLATION"),

  /**
   * Sort cards by word.
   */
  WORD("WORD"),
  /**
   * Catches raw values this client does not know, instead of failing to parse.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Excludes UNKNOWN__, so it lists only the three schema values.
     */
    public val knownEntries: List<CardSortingField>
      get() = listOf(CREATED_AT, TRANSLATION, WORD)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<CardSortingField> = this.knownEntries.toTypedArray()

    public fun safeValueOf(rawValue: String): CardSortingField {
      // Exact, case-sensitive match: "word" gives UNKNOWN__, "WORD" gives WORD.
      return entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
    }

    /**
     * Keep this list in step with the constants above, minus UNKNOWN__.
     */
    public val type: EnumType = EnumType("CardSortingField", listOf("CREATED_AT", "TRANSLATION",
        "WORD"))
  }
}
