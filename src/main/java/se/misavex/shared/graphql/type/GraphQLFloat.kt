package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    /**
     * Schema Float values are read and written as kotlin.Double.
     */
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
