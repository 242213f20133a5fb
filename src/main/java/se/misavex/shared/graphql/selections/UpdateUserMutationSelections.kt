/*
 * Describes the compiled selections for the updateUser mutation, whose UserOrDomainError result
 * branches on __typename into several fragments. Fragments overlap: a Duplicate matches both the
 * Duplicate fragment and the Error fragment. An InvalidInput matches both the InvalidInput and
 * Error fragments. The fields of every matching fragment apply, so both of those types get msg and
 * InvalidInput also gets inputErrors. NotFound and Unauthorized get only msg, and a User gets
 * username and id. Each list must be declared above the list that embeds it.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.InputError
import se.misavex.shared.graphql.type.Invalidity
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrDomainError

object UpdateUserMutationSelections {
  /**
   * Same nullable msg the Error fragment selects; for a Duplicate both selections merge into one
   * field.
   */
  private val __onDuplicate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Each input error names the offending argument and an Invalidity value, both non-null.
   */
  private val __inputErrors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "argument",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "invalidity",
      type = Invalidity.type.notNull()
    )
    .build()
  )

  /**
   * Non-null list of non-null InputError entries, so an InvalidInput response always carries a
   * list, possibly empty.
   */
  private val __onInvalidInput: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputErrors",
      type = InputError.type.notNull().list().notNull()
    )
    .selections(__inputErrors)
    .build()
  )

  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * username and id are non-null, so a successful update always returns both.
   */
  private val __onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "username",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build()
  )

  /**
   * Fragment order here does not pick one branch; any fragment whose possibleTypes contains the
   * returned __typename contributes its fields.
   */
  private val __updateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Duplicate",
      possibleTypes = listOf("Duplicate")
    )
    .selections(__onDuplicate)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "InvalidInput",
      possibleTypes = listOf("InvalidInput")
    )
    .selections(__onInvalidInput)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
    )
    .selections(__onError)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
    .selections(__onUser)
    .build()
  )

  /**
   * email, password and username are each bound to a same-named variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = UserOrDomainError.type.notNull()
    )
    .arguments(
      listOf(
        CompiledArgument.Builder("email", CompiledVariable("email")).build(),
        CompiledArgument.Builder("password", CompiledVariable("password")).build(),
        CompiledArgument.Builder("username", CompiledVariable("username")).build()
      )
    )
    .selections(__updateUser)
    .build()
  )
}
