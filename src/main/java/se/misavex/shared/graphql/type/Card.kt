/*
 * Describes the GraphQL object type Card, whose id field serves as its cache key.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Card {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Card").keyFields(listOf("id")).build()
  }
}
