/*
 * Describes a GraphQL mutation that deletes one card by its id and gives the reply Kotlin types.
 * The client takes the text, id and name from the companion constants. It writes the id variable
 * through the variables adapter and reads the reply through the response adapter into Data. The
 * reply is a union, so DeleteCard holds one nullable branch for each fragment in the document.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

import se.misavex.shared.graphql.adapter.DeleteCardMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeleteCardMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.DeleteCardMutationSelections

/**
 * The id fills the $id variable, which the document declares as UUID!, so it must be a non-null
 * UUID string.
 */
data class DeleteCardMutation(
    val id: String,
) : Mutation<DeleteCardMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  @OptIn(ApolloInternal::class)
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) = DeleteCardMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withBooleanDefaultValues)

  @OptIn(ApolloInternal::class)
  override fun adapter(): CompositeAdapter<Data> = DeleteCardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = se.misavex.shared.graphql.type.Mutation.type
    )
      .selections(DeleteCardMutationSelections.__root)
      .build()

  data class Data(
    val deleteCard: DeleteCard,
  ) : Mutation.Data

  /**
   * __typename names the type the server returned; onError matches the Error fragment and onCard
   * matches the Card fragment.
   */
  data class DeleteCard(
    val __typename: String,
    public val onError: OnError?,
    public val onCard: OnCard?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnCard(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "7f2108ecc540c8c3791092560ada0174addf01707db9ecb5d66c0c87d834ae0d"

    /**
     * The dollar signs are escaped so that Kotlin keeps them as GraphQL variable markers instead
     * of interpolating them.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteCard(\$id: UUID!) { deleteCard(id: \$id) { __typename ... on Error { msg } ... on Card { id } } }"

    const val OPERATION_NAME: String = "deleteCard"
  }
}
