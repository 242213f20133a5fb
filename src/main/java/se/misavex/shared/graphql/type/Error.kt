/*
 * Describes the GraphQL interface Error, which Duplicate and InvalidInput implement.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.InterfaceType

public class Error {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("Error").build()
  }
}
