package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Specifies which deck field will the output be sorted by, creation time or title.
 */
public enum class DeckSortingField(
  public val rawValue: String,
) {
  /**
   * Sort decks by creation date.
   */
  CREATED_AT("CREATED_AT"),

  /**
   * Sort decks by title.
   */
  TITLE("TITLE"),
  /**
   * Catches raw values this client does not know, instead of failing to parse.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Excludes UNKNOWN__, so callers never offer it as a sort choice.
     */
    public val knownEntries: List<DeckSortingField>
      get() = listOf(CREATED_AT, TITLE)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<DeckSortingField> = this.knownEntries.toTypedArray()

    public fun safeValueOf(rawValue: String): DeckSortingField {
      // Exact, case-sensitive match: "title" gives UNKNOWN__, "TITLE" gives TITLE.
      return entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
    }

    /**
     * Keep in step with the constants above, minus UNKNOWN__.
     */
    public val type: EnumType = EnumType("DeckSortingField", listOf("CREATED_AT", "TITLE"))
  }
}
