/*
 * Describes the ReturnLocalDateTime object type, a member of ReturnLocalDateTimeOrFetchingError.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ReturnLocalDateTime {
  companion object {
    val type = ObjectType.Builder("ReturnLocalDateTime").build()
  }
}
