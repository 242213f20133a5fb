/*
 * Describes a GraphQL mutation that removes the given tags from one deck, for use with the Apollo
 * client. The client sends the document text together with deckId and tags, which the variables
 * adapter writes out. The response adapter then reads the reply into the nested Data classes. The
 * result is either an Error carrying a message or the updated Deck with its remaining tag list.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.adapter.RemoveTagsFromDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.RemoveTagsFromDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.RemoveTagsFromDeckMutationSelections

@Suppress("NAME_SHADOWING", "UnnecessaryOptInAnnotation", "DEPRECATION")
data class RemoveTagsFromDeckMutation(
  val deckId: String,
  val tags: List<String>,
) : Mutation<RemoveTagsFromDeckMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's deckId and tags as the $deckId and $tags variables that the document
   * declares.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) = RemoveTagsFromDeckMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withBooleanDefaultValues)

  override fun adapter(): CompositeAdapter<Data> =
      RemoveTagsFromDeckMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the generated selections at a field named "data" of the schema's Mutation type, so the
   * response can be matched against the same fields the document requests.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = se.misavex.shared.graphql.type.Mutation.type
    )
    .selections(selections = RemoveTagsFromDeckMutationSelections.__root)
    .build()
  }

  data class Data(
    val removeTagsFromDeck: RemoveTagsFromDeck,
  ) : Mutation.Data

  /**
   * The result is a union, and __typename tells which branch arrived. onError is filled for Error,
   * onDeck for Deck, and both stay null for any other type.
   */
  data class RemoveTagsFromDeck(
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
   * The same union pattern applies here: onTagList is null unless __typename names TagList.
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
        "fbad0c40db1175df4f2a110f54cd07566dc68f973a7ced31d7799681693e1294"

    /**
     * The backslashes stop Kotlin string templates from consuming the GraphQL $ variables. deckId
     * is declared as UUID! even though the Kotlin property is a String.
     */
    val OPERATION_DOCUMENT: String =
        "mutation removeTagsFromDeck(\$deckId: UUID!, \$tags: [String!]!) { removeTagsFromDeck(id: \$deckId, tags: \$tags) { __typename ... on Error { msg } ... on Deck { id tags { __typename ... on TagList { list } } } } }"

    const val OPERATION_NAME: String = "removeTagsFromDeck"
  }
}
