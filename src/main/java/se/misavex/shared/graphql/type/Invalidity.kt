/*
 * Models the schema enum Invalidity; UNKNOWN__ stands for any raw value that matches none of the
 * other entries.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Invalidity(
  val rawValue: String
) {
  BLANK_STRING("BLANK_STRING"),
  EMPTY_LIST("EMPTY_LIST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType(
      "Invalidity",
      listOf(
        "BLANK_STRING",
        "EMPTY_LIST"
      )
    )

    @Deprecated(message = "Use knownEntries instead", replaceWith =
        ReplaceWith("this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()

    val knownEntries: List<Invalidity>
      get() = entries.filterNot {
        it == UNKNOWN__ }

    /**
     * Matches on rawValue, so an unlisted string such as "TOO_SHORT" returns UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): Invalidity = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
