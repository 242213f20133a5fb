/*
 * Describes the GraphQL object type Deck, whose id field serves as its cache key.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Deck {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Deck").keyFields(listOf("id")).build()
  }
}
