/*
 * Declares the GraphQL mutation `authenticate`, which sends an email-or-username and a password.
 * The variables are written by the generated variables adapter, and the reply is parsed by the
 * response adapter into Data. The result field can take one of two shapes. Its `... on
 * AuthPayload` fragment fills onAuthPayload with a token and the user. Its `... on Error` fragment
 * fills onError with a message. rootField binds the generated selections to the Mutation root
 * type.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.adapter.AuthenticateMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.AuthenticateMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.AuthenticateMutationSelections

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "LocalVariableName",
    "RemoveEmptyParenthesesFromAnnotationEntry", "RemoveExplicitTypeArguments",
    "FunctionName")
data class AuthenticateMutation(
  val emailOrUsername: String,
  val password: String
) : Mutation<AuthenticateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withBooleanDefaultValues: Boolean) {
    AuthenticateMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = AuthenticateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  )
  .selections(AuthenticateMutationSelections.__root)
  .build()

  data class Data(
    val authenticate: Authenticate
  ) : Mutation.Data

  /**
   * __typename names the concrete result type. onAuthPayload and onError are both nullable, and
   * each one matches a fragment of the document, so callers check which one is set.
   */
  data class Authenticate(
    val __typename: String,
    val onAuthPayload: OnAuthPayload?,
    val onError: OnError?
  )

  data class OnAuthPayload(
    val token: String,
    val user: User
  )

  /**
   * __typename is listed explicitly in the document's user selection, so it is always part of this
   * object.
   */
  data class User(
    val username: String,
    val id: String,
    val __typename: String
  )

  /**
   * msg is nullable, so an Error result can arrive without any message text.
   */
  data class OnError(
    val msg: String?
  )

  companion object {
    const val OPERATION_ID: String = "701bf283f1590328defb480333aecdc93490aef422aeb317d235b6da78081066"

    val OPERATION_DOCUMENT: String
      get() = """mutation authenticate(${'$'}emailOrUsername: String!, ${'$'}password: String!) { authenticate(emailOrUsername: ${'$'}emailOrUsername, password: ${'$'}password) { __typename ... on AuthPayload { token user { username id __typename } } ... on Error { msg } } }"""

    const val OPERATION_NAME: String = "authenticate"
  }
}
