/*
 * Maps the built-in GraphQL Int scalar to kotlin.Int for Apollo.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
