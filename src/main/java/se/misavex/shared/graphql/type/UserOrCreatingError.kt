/*
 * Describes a GraphQL union whose value is a User or a Duplicate, InvalidInput or Unauthorized
 * error.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class UserOrCreatingError {
  companion object {
    val type: UnionType = UnionType(
      "UserOrCreatingError",
      Duplicate.type,
      InvalidInput.type,
      Unauthorized.type,
      User.type
    )
  }
}
