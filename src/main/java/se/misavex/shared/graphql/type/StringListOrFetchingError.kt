/*
 * Union type whose value is one of NotFound, StringList or Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class StringListOrFetchingError {
  companion object {
    val type = UnionType("StringListOrFetchingError", NotFound.type,
        StringList.type, Unauthorized.type)
  }
}
