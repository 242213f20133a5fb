/*
 * Declares the GraphQL UUID custom scalar, carried as Kotlin String values.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class UUID {
  companion object {
    val type: CustomScalarType = CustomScalarType("UUID", "kotlin.String")
  }
}
