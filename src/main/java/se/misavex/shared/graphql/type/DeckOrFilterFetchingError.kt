/*
 * Describes a GraphQL union with the members of DeckOrFetchingError plus InvalidInput: Deck,
 * InvalidInput, NotFound or Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

public class DeckOrFilterFetchingError {
  public companion object {
    public val type: UnionType = UnionType("DeckOrFilterFetchingError", Deck.type,
        InvalidInput.type,NotFound.type,Unauthorized.type)
  }
}
