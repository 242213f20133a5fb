/*
 * Describes a GraphQL union whose value is a User or a NotFound or Unauthorized error.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class UserOrFetchingError {
  companion object {
    val type: UnionType = UnionType(
      "UserOrFetchingError",
      NotFound.type,
      Unauthorized.type,
      User.type
    )
  }
}
