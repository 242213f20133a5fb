/*
 * Sends one GraphQL mutation that creates a batch of cards and decodes its reply. The variables
 * adapter writes the cards list as the $cards variable, the fixed document text is sent alongside
 * it, and the response adapter builds Data from the JSON reply. The reply is a single createCards
 * value whose __typename picks the branch: onError holds the message for an Error, and onCardList
 * holds the ids for a CardList.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.CreateCardsMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.CreateCardsMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.CreateCardsMutationSelections
import se.misavex.shared.graphql.type.NewCardModelInput

/**
 * The element type is spelled kotlin.collections.List because the nested class List below shadows
 * the standard name inside this class.
 */
data class CreateCardsMutation(
  val cards: kotlin.collections.List<NewCardModelInput>
) : Mutation<CreateCardsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withBooleanDefaultValues: Boolean) {
    CreateCardsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withBooleanDefaultValues)
  }

  override fun adapter(): CompositeAdapter<Data> = CreateCardsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  ).selections(CreateCardsMutationSelections.__root).build()

  data class Data(
    val createCards: CreateCards
  ) : Mutation.Data

  /**
   * Both branches are nullable, so callers tell success from failure by checking which of onError
   * and onCardList is non-null.
   */
  data class CreateCards(
    val __typename: String,
    val onError: OnError?,
    val onCardList: OnCardList?
  )

  data class OnError(
    val msg: String?
  )

  data class OnCardList(
    val list: kotlin.collections.List<List>
  )

  data class List(
    val id: String,
    val __typename: String
  )

  companion object {
    const val OPERATION_ID: String =
        "76492d9e15de8d1d58a7aa23a6e5ec2cf1180b040e1c6e863bc744464c9f0422"

    val OPERATION_DOCUMENT: String
      get() = "mutation createCards(\$cards: [NewCardModelInput!]!) { createCards(cards: \$cards) { __typename ... on Error { msg } ... on CardList { list { id __typename } } } }"

    const val OPERATION_NAME: String = "createCards"
  }
}
