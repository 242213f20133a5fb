/*
 * Describes a GraphQL union whose value is either a User or NotFound.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class UserOrNotFound {
  companion object {
    val type: UnionType = UnionType(
      "UserOrNotFound",
      NotFound.type,
      User.type
    )
  }
}
