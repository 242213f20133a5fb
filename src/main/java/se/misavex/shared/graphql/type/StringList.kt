/*
 * Describes the StringList object type, the success member of StringListOrFetchingError.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class StringList {
  companion object {
    val type = ObjectType.Builder("StringList").build()
  }
}
