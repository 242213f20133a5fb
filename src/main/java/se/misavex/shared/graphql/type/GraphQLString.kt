/*
 * Maps the built-in GraphQL String scalar to kotlin.String for Apollo.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
