/*
 * Writes the mutation's two variables as named JSON fields: deckId as a string and cardIds as an
 * array of strings. The caller's customScalarAdapters is passed to both writes.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.RemoveCardsFromDeckMutation

/**
 * @see se.misavex.shared.graphql.RemoveCardsFromDeckMutation
 */
@kotlin.Suppress("warnings")
public object RemoveCardsFromDeckMutation_VariablesAdapter {
    public fun serializeVariables(
        writer: JsonWriter,
        value: RemoveCardsFromDeckMutation,
        customScalarAdapters: CustomScalarAdapters,
        withBooleanDefaultValues: kotlin.Boolean,
    ) {
        writer.name("deckId")
        StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
        writer.name("cardIds")
        // list() wraps StringAdapter, so each id is written as a string inside a JSON array, and
        // an empty cardIds becomes [].
        StringAdapter.list().toJson(writer, customScalarAdapters,
                value.cardIds)
    }
}
