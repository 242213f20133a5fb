/*
 * Models the schema sort enum Order, with UNKNOWN__ for raw values that match neither ASC nor
 * DESC.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Order(
  val rawValue: String
) {
  ASC("ASC"),
  DESC("DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType(
      "Order",
      listOf(
        "ASC",
        "DESC"
      )
    )

    @Deprecated(message = "Use knownEntries instead", replaceWith =
        ReplaceWith("this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()

    val knownEntries: List<Order>
      get() = entries.filterNot {
        it == UNKNOWN__ }

    /**
     * Matching is case-sensitive, so an input such as lowercase "asc" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Order = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
