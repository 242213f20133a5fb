/*
 * Describes a GraphQL union whose value is one of Deck, NotFound or Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

public class DeckOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType("DeckOrFetchingError", Deck.type,NotFound.type,
        Unauthorized.type)
  }
}
