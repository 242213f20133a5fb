/*
 * Union type whose value is either NotFound or TagList.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.UnionType

class TagListOrNotFound {
  companion object {
    val type = UnionType("TagListOrNotFound", NotFound.type, TagList.type)
  }
}
