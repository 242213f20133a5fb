/*
 * Describes the GraphQL object type InvalidInput, which implements the Error interface.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class InvalidInput {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("InvalidInput").interfaces(listOf(Error.type)).build()
  }
}
