/*
 * Describes the GraphQL object type Duplicate, which implements the Error interface.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Duplicate {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Duplicate").interfaces(listOf(Error.type)).build()
  }
}
