/*
 * Describes the updateUser GraphQL mutation for an Apollo client. The three optional arguments
 * become request variables, and the query text and id identify the operation. The nested Data
 * classes hold the parsed reply. The client writes arguments through serializeVariables and parses
 * the response through adapter(). rootField() returns the compiled selection tree rooted at the
 * Mutation type.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.adapter.UpdateUserMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.UpdateUserMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.UpdateUserMutationSelections
import se.misavex.shared.graphql.type.Invalidity

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
data class UpdateUserMutation(
  val username: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val password: Optional<String?> = Optional.Absent
) : Mutation<UpdateUserMutation.Data> {
  data class Data(
    val updateUser: UpdateUser
  ) : Mutation.Data

  /**
   * __typename names the concrete result type, and each onX field is filled only when that type
   * matches its fragment's type condition; otherwise it stays null.
   */
  data class UpdateUser(
    val __typename: String,
    val onDuplicate: OnDuplicate?,
    val onInvalidInput: OnInvalidInput?,
    val onError: OnError?,
    val onUser: OnUser?
  )

  data class OnDuplicate(
    val msg: String?
  )

  data class OnInvalidInput(
    val inputErrors: List<InputError>
  )

  data class OnError(
    val msg: String?
  )

  data class OnUser(
    val username: String,
    val id: String
  )

  data class InputError(
    val argument: String,
    val invalidity: Invalidity
  )

  companion object {
    const val OPERATION_ID: String = "3d4e372d0b98911fa1bd7cf0e43b87c72f18dd06c2e25f2af2bc0e80aa423521"

    const val OPERATION_NAME: String = "updateUser"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start Kotlin string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation updateUser(${'$'}username: String, ${'$'}email: String, ${'$'}password: String) { updateUser(username: ${'$'}username, email: ${'$'}email, password: ${'$'}password) { __typename ... on Duplicate { msg } ... on InvalidInput { inputErrors { argument invalidity } } ... on Error { msg } ... on User { username id } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Passes this instance to the variables adapter so it can read the three Optional fields.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withBooleanDefaultValues: Boolean): Unit =
      UpdateUserMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withBooleanDefaultValues)

  override fun adapter(): CompositeAdapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  ) 
  .selections(UpdateUserMutationSelections.__root)
  .build()
}
