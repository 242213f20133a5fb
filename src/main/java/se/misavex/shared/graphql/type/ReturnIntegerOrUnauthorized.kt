/*
 * Union type whose value is either ReturnInteger or Unauthorized, with no NotFound case.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class ReturnIntegerOrUnauthorized {
  companion object {
    val type = UnionType("ReturnIntegerOrUnauthorized", ReturnInteger.type,
        Unauthorized.type)
  }
}
