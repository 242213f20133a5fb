/*
 * Defines the Apollo Kotlin query that fetches one deck by id, with an optional limit on its
 * cards. The query value supplies the operation text, id and name. DeckQuery_VariablesAdapter
 * writes the variables, and DeckQuery_ResponseAdapter reads the JSON response into the nested Data
 * classes. Union results are modelled as a __typename plus nullable On* fields, one for each
 * inline fragment in the document.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.DeckQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeckQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.shared.graphql.selections.DeckQuerySelections

/**
 * limit defaults to Optional.Absent, which Apollo keeps apart from Optional.Present(null), so
 * callers can leave the limit argument unset.
 */
data class DeckQuery(
    val id: String,
    val limit: Optional<Int?> = Optional.Absent
) : Query<DeckQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    companion object {
        const val OPERATION_ID: String = "d00b09c6b381a01a04aba302b0085bf8d07e3a2225034b4063dcda46b65f4798"

        const val OPERATION_NAME: String = "Deck"

        /**
         * The dollar signs are escaped so the text keeps the GraphQL variable markers $id and
         * $limit instead of Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query Deck(\$id: UUID!, \$limit: Int) { getDeck(id: \$id) { __typename ... on Error { msg } ... on Deck { id title public cards(limit: \$limit) { __typename ...CardItem } tags { __typename ... on TagList { list } } user { __typename ... on User { id username } } } } }  fragment CardItem on CardListOrFetchingError { __typename ... on NotFound { msg } ... on CardList { list { id word translation language transliteration article __typename } hasNext } }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withBooleanDefaultValues: Boolean
    ) {
        DeckQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withBooleanDefaultValues)
    }

    override fun adapter(): CompositeAdapter<Data> = DeckQuery_ResponseAdapter.Data.obj()

    /**
     * The selection tree from DeckQuerySelections is placed under a root field named data, typed
     * as the schema's Query type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = se.misavex.shared.graphql.type.Query.type
        ).selections(DeckQuerySelections.__root)
        .build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    data class Data(
        val getDeck: GetDeck
    ) : Query.Data

    /**
     * onError and onDeck match the "... on Error" and "... on Deck" branches, so each is non-null
     * only when __typename names that branch.
     */
    data class GetDeck(
        val __typename: String,
        val onError: OnError?,
        val onDeck: OnDeck?
    )

    data class OnError(
        val msg: String?
    )

    data class OnDeck(
        val id: String,
        val title: String,
        val public: Boolean,
        val cards: Cards,
        val tags: Tags,
        val user: User
    )

    /**
     * The card list is read through the CardItem fragment rather than through inline fields.
     */
    data class Cards(
        val __typename: String,
        val cardItem: CardItem
    )

    data class Tags(
        val __typename: String,
        val onTagList: OnTagList?
    )

    data class OnTagList(
        val list: List<String>
    )

    data class User(
        val __typename: String,
        val onUser: OnUser?
    )

    data class OnUser(
        val id: String,
        val username: String
    )
}
