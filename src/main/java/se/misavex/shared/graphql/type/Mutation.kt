/*
 * Describes the root Mutation object type, declared with no interfaces.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type = ObjectType.Builder("Mutation").build()
  }
}
