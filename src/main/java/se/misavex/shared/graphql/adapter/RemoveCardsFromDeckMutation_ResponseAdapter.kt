/*
 * Converts the JSON response of the card-removal mutation to and from its Kotlin model, with one
 * adapter object per nested selection. Data reads the single "removeCards" field through
 * RemoveCards. RemoveCards reads __typename first, then rewinds and re-reads the same object
 * through OnError or OnDeck, depending on which type list the name matches. OnDeck reads "cards"
 * through Cards, which likewise reads __typename and rewinds so the CardItem fragment adapter can
 * parse the same object. These rewinds rely on the callers wrapping the adapter with obj(true),
 * which buffers the object first.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.RemoveCardsFromDeckMutation
import se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter

/**
 * @see se.misavex.shared.graphql.RemoveCardsFromDeckMutation
 */
public object RemoveCardsFromDeckMutation_ResponseAdapter {
    /**
     * @see se.misavex.shared.graphql.RemoveCardsFromDeckMutation.Cards
     */
    public object Cards : CompositeAdapter<RemoveCardsFromDeckMutation.Cards> {
        /**
         * Only __typename is matched here; the remaining card fields are read by the fragment
         * adapter after the rewind.
         */
        public val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

        /**
         * The loop ends as soon as selectName returns anything other than 0.
         */
        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext
        ): RemoveCardsFromDeckMutation.Cards {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }
            // Returns the reader to the start of this object, because the __typename pass has
            // already moved past its fields.
            reader.rewind()
            // The fragment adapter reads its own fields from the same object, not from a nested
            // key.
            val cardItem = CardItemImpl_ResponseAdapter.CardItem.fromJson(reader, adapterContext)
            // If the response had no __typename, the !! throws a NullPointerException.
            return RemoveCardsFromDeckMutation.Cards(
                __typename = __typename!!,
                cardItem = cardItem
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: RemoveCardsFromDeckMutation.Cards,
            adapterContext: CompositeAdapterContext
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
            // The fragment's fields are written flat into the same object after __typename, which
            // mirrors how fromJson reads them.
            CardItemImpl_ResponseAdapter.CardItem.toJson(writer, value.cardItem, adapterContext)
        }
    }

    /**
     * @see se.misavex.shared.graphql.RemoveCardsFromDeckMutation.OnDeck
     */
    public object OnDeck : CompositeAdapter<RemoveCardsFromDeckMutation.OnDeck> {
        /**
         * The list order fixes the selectName indexes: 0 is "cards" and 1 is "id".
         */
        public val RESPONSE_NAMES: List<String> = listOf<String>("cards", "id")

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext
        ): RemoveCardsFromDeckMutation.OnDeck {
            var cards: RemoveCardsFromDeckMutation.Cards? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering the cards object lets Cards.fromJson rewind it.
                    0 -> cards = Cards.obj(true).fromJson(reader, adapterContext)
                    1 -> id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }
            // Both fields are required, so a response missing either one throws a
            // NullPointerException here.
            return RemoveCardsFromDeckMutation.OnDeck(
                cards = cards!!,
                id = id!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: RemoveCardsFromDeckMutation.OnDeck,
            adapterContext: CompositeAdapterContext
        ) {
            writer.name("cards")
            Cards.obj(true).toJson(writer, value.cards, adapterContext)
            writer.name("id")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
        }
    }

    /**
     * @see se.misavex.shared.graphql.RemoveCardsFromDeckMutation.OnError
     */
    public object OnError : CompositeAdapter<RemoveCardsFromDeckMutation.OnError> {
        public val RESPONSE_NAMES: List<String> = listOf<String>("msg")

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext
        ): RemoveCardsFromDeckMutation.OnError {
            var msg: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent msg yields an OnError whose msg is null, with no error
                    // raised.
                    0 -> msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }
            return RemoveCardsFromDeckMutation.OnError(
                msg = msg
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: RemoveCardsFromDeckMutation.OnError,
            adapterContext: CompositeAdapterContext
        ) {
            writer.name("msg")
            NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
        }
    }

    /**
     * @see se.misavex.shared.graphql.RemoveCardsFromDeckMutation.RemoveCards
     */
    public object RemoveCards : CompositeAdapter<RemoveCardsFromDeckMutation.RemoveCards> {
        public val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

        /**
         * Parses one object into at most one populated variant, chosen by its __typename.
         */
        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext
        ): RemoveCardsFromDeckMutation.RemoveCards {
            var __typename: String? = null
            var onError: RemoveCardsFromDeckMutation.OnError? = null
            var onDeck: RemoveCardsFromDeckMutation.OnDeck? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }
            // Unlike the other adapters, a missing __typename fails here with an
            // IllegalStateException carrying this message, not a NullPointerException.
            check(__typename != null) {
                "__typename was not found"
            }
            // For example, __typename "NotFound" matches this list, so onError is set and onDeck
            // stays null. "Deck" sets only onDeck. A name in neither list leaves both null and
            // keeps only __typename.
            if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
                // Each branch rewinds because the __typename loop has already consumed part of the
                // object.
                reader.rewind()
                onError = RemoveCardsFromDeckMutation_ResponseAdapter.OnError.fromJson(reader, adapterContext)
            }
            if (possibleTypes("Deck").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onDeck = RemoveCardsFromDeckMutation_ResponseAdapter.OnDeck.fromJson(reader, adapterContext)
            }
            return RemoveCardsFromDeckMutation.RemoveCards(
                __typename = __typename,
                onError = onError,
                onDeck = onDeck
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: RemoveCardsFromDeckMutation.RemoveCards,
            adapterContext: CompositeAdapterContext
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
            // Only the non-null variant's fields are written, flat after __typename, so the output
            // has the same shape that fromJson reads.
            if (value.onError != null) {
                RemoveCardsFromDeckMutation_ResponseAdapter.OnError.toJson(writer, value.onError, adapterContext)
            }
            if (value.onDeck != null) {
                RemoveCardsFromDeckMutation_ResponseAdapter.OnDeck.toJson(writer, value.onDeck, adapterContext)
            }
        }
    }

    /**
     * @see se.misavex.shared.graphql.RemoveCardsFromDeckMutation.Data
     */
    public object Data : CompositeAdapter<RemoveCardsFromDeckMutation.Data> {
        public val RESPONSE_NAMES: List<String> = listOf<String>("removeCards")

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext
        ): RemoveCardsFromDeckMutation.Data {
            var removeCards: RemoveCardsFromDeckMutation.RemoveCards? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering lets RemoveCards rewind for its variant pass. If removeCards is
                    // absent, the !! below throws.
                    0 -> removeCards = RemoveCards.obj(true).fromJson(reader, adapterContext)
                    else -> break
                }
            }
            return RemoveCardsFromDeckMutation.Data(
                removeCards = removeCards!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: RemoveCardsFromDeckMutation.Data,
            adapterContext: CompositeAdapterContext
        ) {
            writer.name("removeCards")
            // Wrapped with obj(true) to match fromJson.
            RemoveCards.obj(true).toJson(writer, value.removeCards, adapterContext)
        }
    }
}
