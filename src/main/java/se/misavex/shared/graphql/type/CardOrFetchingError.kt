/*
 * Describes a GraphQL union whose value is one of Card, NotFound or Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

public class CardOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType("CardOrFetchingError", Card.type,NotFound.type,
        Unauthorized.type)
  }
}
