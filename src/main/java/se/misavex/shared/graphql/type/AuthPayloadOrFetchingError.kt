/*
 * Describes a GraphQL union whose value is an AuthPayload, a NotFound or an Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

public class AuthPayloadOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType("AuthPayloadOrFetchingError",
        AuthPayload.type,NotFound.type,Unauthorized.type)
  }
}
