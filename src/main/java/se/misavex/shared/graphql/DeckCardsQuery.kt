/*
 * Defines the DeckCards GraphQL query, which loads one deck by id and a page of its cards, with an
 * optional cursor, page size and sort order. The Apollo runtime takes the operation text and name
 * from the companion constants, writes the four variables through the generated variables adapter,
 * and reads the reply into Data through the response adapter. getDeck can return either an error
 * or a deck, so GetDeck has a nullable branch for each.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.DeckCardsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeckCardsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.shared.graphql.selections.DeckCardsQuerySelections
import se.misavex.shared.graphql.type.CardSortingInput

/**
 * In Apollo, Optional.Absent means the caller gave no value, which is different from
 * Optional.Present(null).
 */
data class DeckCardsQuery(
    val id: String,
    val afterId: Optional<String> = Optional.Absent,
    val limit: Optional<Int> = Optional.Absent,
    val sortBy: Optional<CardSortingInput> = Optional.Absent,
) : Query<DeckCardsQuery.Data> {
    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withBooleanDefaultValues: Boolean,
    ) {
        DeckCardsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withBooleanDefaultValues)
    }

    override fun adapter(): CompositeAdapter<Data> {
        return DeckCardsQuery_ResponseAdapter.Data.obj()
    }

    /**
     * Builds the selection tree under a "data" field of the schema's Query type, from the
     * generated root selections.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = se.misavex.shared.graphql.type.Query.type,
        ).selections(DeckCardsQuerySelections.__root).build()
    }

    data class Data(
        val getDeck: GetDeck,
    ) : Query.Data

    /**
     * __typename names the concrete type that came back. The document selects msg only on Error,
     * and id and cards only on Deck.
     */
    data class GetDeck(
        val __typename: String,
        val onError: OnError?,
        val onDeck: OnDeck?,
    )

    data class OnError(
        val msg: String?,
    )

    data class OnDeck(
        val id: String,
        val cards: Cards,
    )

    /**
     * CardItem tells NotFound apart from CardList, and carries hasNext for paging.
     */
    data class Cards(
        val __typename: String,
        val cardItem: CardItem,
    )

    companion object {
        const val OPERATION_ID: String =
            "344166ede5e2ebef3d9112e339b52b5b8b80ebb5ddb375765ccb5a9fb3050258"

        /**
         * ${'$'} writes a literal dollar sign, because a bare $ would start a Kotlin string
         * template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query DeckCards(${'$'}id: UUID!, ${'$'}afterId: UUID, ${'$'}limit: Int, ${'$'}sortBy: CardSortingInput) { getDeck(id: ${'$'}id) { __typename ... on Error { msg } ... on Deck { id cards(afterId: ${'$'}afterId, limit: ${'$'}limit, sortBy: ${'$'}sortBy) { __typename ...CardItem } } } }  fragment CardItem on CardListOrFetchingError { __typename ... on NotFound { msg } ... on CardList { list { id word translation language transliteration article __typename } hasNext } }"

        const val OPERATION_NAME: String = "DeckCards"
    }
}
