/*
 * Declares the GraphQL mutation `answer` for an Apollo Kotlin client. The constructor properties
 * are the operation's two variables, and serializeVariables writes them through the generated
 * variables adapter. The reply is parsed by the response adapter into Data, which holds
 * answerCard. The nullable onCard stands for the document's `... on Card` fragment. rootField
 * attaches the generated selection set to the Mutation root type, so the client knows which fields
 * the reply contains.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.adapter.AnswerMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.AnswerMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.AnswerMutationSelections

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "LocalVariableName",
    "RemoveEmptyParenthesesFromAnnotationEntry", "RemoveExplicitTypeArguments",
    "FunctionName")
data class AnswerMutation(
  val id: String,
  val correct: Boolean
) : Mutation<AnswerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withBooleanDefaultValues: Boolean) {
    // Writing is handed to the generated adapter, and withBooleanDefaultValues is passed through
    // unchanged.
    AnswerMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = AnswerMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  )
  .selections(AnswerMutationSelections.__root)
  .build()

  data class Data(
    val answerCard: AnswerCard
  ) : Mutation.Data

  data class AnswerCard(
    val __typename: String,
    val onCard: OnCard?
  )

  /**
   * Holds only the id selected inside the Card fragment.
   */
  data class OnCard(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String = "5429d5ec7a222c69699871c2c2348b2a151eff32c5ab14504546245e29805954"

    /**
     * `${'$'}` puts a literal dollar sign into the raw string, so `$id` and `$correct` reach the
     * server as GraphQL variables and are not Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation answer(${'$'}id: UUID!, ${'$'}correct: Boolean!) { answerCard(id: ${'$'}id, correct: ${'$'}correct) { __typename ... on Card { id } } }"""

    const val OPERATION_NAME: String = "answer"
  }
}
