/*
 * Declares the LocalDateTime custom scalar, which maps to kotlinx.datetime.LocalDateTime on the
 * Kotlin side.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class LocalDateTime {
  companion object {
    val type = CustomScalarType(
      "LocalDateTime",
      "kotlinx.datetime.LocalDateTime"
    )
  }
}
