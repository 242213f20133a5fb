/*
 * Describes a GraphQL union with just two members, Card and NotFound.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

public class CardOrNotFound {
  public companion object {
    public val type: UnionType = UnionType("CardOrNotFound", Card.type,NotFound.type)
  }
}
