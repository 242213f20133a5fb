/*
 * Apollo compiled selections for the authentication mutation, which sends emailOrUsername and
 * password and reads back either a token with its user or an error message. __typename on the
 * authenticate result decides which fragment applies. The user list is nested inside the
 * AuthPayload branch. Every list is declared before the list that embeds it because object
 * properties initialize in order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.AuthPayloadOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.User

public object AuthenticateMutationSelections {
  
  /**
   * user is typed as the concrete User object rather than a union, so its fields are selected
   * directly with no fragment; __typename is still requested alongside username and id.
   */
  private val __user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "username", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "id", type = UUID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build()
      )

  private val __onAuthPayload: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "token", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "user", type = User.type.notNull()
        ).selections(
            selections = __user
          )
          .build()
      )

  private val __onError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "msg", type = GraphQLString.type
        ).build()
      )

  /**
   * A result typed AuthPayload yields the non-null token and user. One typed Duplicate,
   * InvalidInput, NotFound or Unauthorized yields only msg, which may be null.
   */
  private val __authenticate: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "AuthPayload", possibleTypes = listOf("AuthPayload")
        ).selections(
            selections = __onAuthPayload
          ).build(),
        CompiledFragment.Builder(
          typeCondition = "Error", possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound",
              "Unauthorized")
        ).selections(
            selections = __onError
          ).build()
      )

  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "authenticate", type = AuthPayloadOrFetchingError.type.notNull()
        ).arguments(
            listOf(CompiledArgument.Builder(
              name = "emailOrUsername", value = CompiledVariable("emailOrUsername")
            ).build(),
            CompiledArgument.Builder(
              name = "password", value = CompiledVariable("password")
            ).build(), ) 
          )
          .selections(
            selections = __authenticate
          ).build()
      )
}
