/*
 * Describes a GraphQL union whose value is a CardList, a Duplicate, an InvalidInput or an
 * Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

public class CardListOrCreatingError {
  public companion object {
    public val type: UnionType = UnionType("CardListOrCreatingError", CardList.type,
        Duplicate.type,InvalidInput.type,Unauthorized.type)
  }
}
