/*
 * Sends a deck id and a list of tag strings as a GraphQL mutation and reads back either an error
 * message or the deck with its id and tags. The constructor holds the variables,
 * serializeVariables hands them to the variables adapter, adapter() maps the response onto the
 * nested Data classes, and rootField() gives the matching selection tree.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.AddTagToDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.AddTagToDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.AddTagToDeckMutationSelections

data class AddTagToDeckMutation(
  val deckId: String,
  val tags: List<String>,
) : Mutation<AddTagToDeckMutation.Data> {
  data class Data(
    val addTagsToDeck: AddTagsToDeck,
  ) : Mutation.Data

  data class AddTagsToDeck(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val id: String,
    val tags: Tags,
  )

  /**
   * Tags is resolved by type as well: onTagList is set only when the tags object matches TagList,
   * so code reading list must handle a null onTagList.
   */
  data class Tags(
    val __typename: String,
    val onTagList: OnTagList?,
  )

  data class OnTagList(
    val list: List<String>,
  )

  companion object {
    const val OPERATION_ID: String =
        "fbdbd4f7405d93304b76e50e74e42ebdaf90a3ddf9bf320c940c3bc57b6b0b17"

    const val OPERATION_NAME: String = "addTagToDeck"

    /**
     * Unlike cardIds in the card mutation, tags is declared as [String!]!. The nested Deck
     * fragment selects exactly the fields the response adapter fills into OnDeck, Tags and
     * OnTagList.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation addTagToDeck(${'$'}deckId: UUID!, ${'$'}tags: [String!]!) { addTagsToDeck(id: ${'$'}deckId, tags: ${'$'}tags) { __typename ... on Error { msg } ... on Deck { id tags { __typename ... on TagList { list } } } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    AddTagToDeckMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = AddTagToDeckMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  )
    .selections(AddTagToDeckMutationSelections.__root)
    .build()
}
