/*
 * Describes the TagList object type, the success member of TagListOrNotFound.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TagList {
  companion object {
    val type = ObjectType.Builder("TagList").build()
  }
}
