/*
 * Union type whose value is either NotFound or ReturnInteger, with no Unauthorized case.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class ReturnIntegerOrNotFound {
  companion object {
    val type = UnionType("ReturnIntegerOrNotFound", NotFound.type,
        ReturnInteger.type)
  }
}
