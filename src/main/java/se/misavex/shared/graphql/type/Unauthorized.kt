/*
 * Describes the GraphQL object type Unauthorized as an implementation of the Error interface.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Unauthorized {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Unauthorized").interfaces(
      listOf(
        Error.type
      )
    ).build()
  }
}
