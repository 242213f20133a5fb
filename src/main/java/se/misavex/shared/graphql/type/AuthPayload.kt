/*
 * Describes the GraphQL object type AuthPayload for Apollo, declaring no key fields.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AuthPayload {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AuthPayload").build()
  }
}
