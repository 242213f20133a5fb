/*
 * Describes the ReturnInteger object type, which is a member of the ReturnInteger unions.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ReturnInteger {
  companion object {
    val type = ObjectType.Builder("ReturnInteger").build()
  }
}
