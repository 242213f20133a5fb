/*
 * Describes a GraphQL union whose value is a User or one of the Duplicate, InvalidInput, NotFound
 * or Unauthorized errors.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class UserOrDomainError {
  companion object {
    val type: UnionType = UnionType(
      "UserOrDomainError",
      Duplicate.type,
      InvalidInput.type,
      NotFound.type,
      Unauthorized.type,
      User.type
    )
  }
}
