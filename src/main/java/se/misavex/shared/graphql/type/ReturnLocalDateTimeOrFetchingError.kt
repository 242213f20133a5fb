/*
 * Union type whose value is one of NotFound, ReturnLocalDateTime or Unauthorized, mirroring the
 * integer variant.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class ReturnLocalDateTimeOrFetchingError {
  companion object {
    val type = UnionType("ReturnLocalDateTimeOrFetchingError", NotFound.type,
        ReturnLocalDateTime.type, Unauthorized.type)
  }
}
