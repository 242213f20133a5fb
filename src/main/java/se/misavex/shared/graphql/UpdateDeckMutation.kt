/*
 * Defines a GraphQL mutation, for the Apollo Kotlin runtime, that changes a deck's title and
 * public flag by deck id. The runtime sends document() along with variables written by the
 * generated variables adapter, then reads the JSON reply through adapter() into Data. The reply is
 * a union-style result: either an Error carrying a message or the updated Deck, told apart by
 * __typename.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.UpdateDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.UpdateDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.UpdateDeckMutationSelections

/**
 * Title and public default to Optional.Absent, which leaves them out of the request variables,
 * while Optional.Present(null) sends an explicit null.
 */
data class UpdateDeckMutation(
  val deckId: String,
  val title: Optional<String?> = Optional.Absent,
  val `public`: Optional<Boolean?> = Optional.Absent,
) : Mutation<UpdateDeckMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    UpdateDeckMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = UpdateDeckMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at a field named data of the schema's Mutation type, matching the
   * top-level key of a GraphQL response.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = se.misavex.shared.graphql.type.Mutation.type)
      .selections(UpdateDeckMutationSelections.__root)
      .build()

  data class Data(
    val updateDeck: UpdateDeck,
  ) : Mutation.Data

  /**
   * Mirrors the document's two inline fragments: onError is read for an Error result and onDeck
   * for a Deck result, with __typename naming which one arrived.
   */
  data class UpdateDeck(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val id: String,
    val title: String,
    val `public`: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "0c2a34ed009cf482f3e69e8b8dbaca1893c2e179487f36d1ef5712294d5a1da4"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * mutation updateDeck($deckId: UUID!, $title: String, $public: Boolean) {
     *   updateDeck(id: $deckId, title: $title, public: $public) {
     *     __typename
     *     ... on Error {
     *       msg
     *     }
     *     ... on Deck {
     *       id
     *       title
     *       public
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateDeck(${'$'}deckId: UUID!, ${'$'}title: String, ${'$'}public: Boolean) { updateDeck(id: ${'$'}deckId, title: ${'$'}title, public: ${'$'}public) { __typename ... on Error { msg } ... on Deck { id title public } } }"

    const val OPERATION_NAME: String = "updateDeck"
  }
}
