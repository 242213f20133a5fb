/*
 * Describes the NotFound object type, which implements the Error interface.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class NotFound {
  companion object {
    val type = ObjectType.Builder("NotFound").interfaces(listOf(
      Error.type
    )).build()
  }
}
