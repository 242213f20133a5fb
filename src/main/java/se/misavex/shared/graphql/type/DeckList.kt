/*
 * Describes the GraphQL object type DeckList for Apollo, declaring no key fields.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class DeckList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("DeckList").build()
  }
}
