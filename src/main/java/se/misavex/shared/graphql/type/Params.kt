/*
 * Describes the Params object type, declared without any interfaces.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Params {
  companion object {
    val type = ObjectType.Builder("Params").build()
  }
}
