/*
 * Describes the GraphQL object type InputError; unlike InvalidInput, it declares no interfaces.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class InputError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("InputError").build()
  }
}
