/*
 * Describes a GraphQL union whose value is a CardList, a NotFound or an Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

public class CardListOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType("CardListOrFetchingError", CardList.type,
        NotFound.type,Unauthorized.type)
  }
}
