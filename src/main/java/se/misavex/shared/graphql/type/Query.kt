/*
 * Describes the root Query object type, declared without any interfaces.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type = ObjectType.Builder("Query").build()
  }
}
