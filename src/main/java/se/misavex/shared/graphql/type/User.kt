/*
 * Describes the GraphQL User object type, identified in the normalized cache by its id field.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "User").keyFields(
      listOf(
        "id"
      )
    ).build()
  }
}
