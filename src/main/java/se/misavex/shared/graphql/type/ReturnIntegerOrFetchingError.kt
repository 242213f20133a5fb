/*
 * Union type whose value is one of NotFound, ReturnInteger or Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class ReturnIntegerOrFetchingError {
  companion object {
    val type = UnionType("ReturnIntegerOrFetchingError", NotFound.type,
        ReturnInteger.type, Unauthorized.type)
  }
}
