/*
 * Describes a GraphQL union whose value is a DeckList, a NotFound or an Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

public class DeckListOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType("DeckListOrFetchingError", DeckList.type,
        NotFound.type,Unauthorized.type)
  }
}
