/*
 * Describes the GraphQL object type CardList for Apollo, declaring no key fields.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class CardList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CardList").build()
  }
}
