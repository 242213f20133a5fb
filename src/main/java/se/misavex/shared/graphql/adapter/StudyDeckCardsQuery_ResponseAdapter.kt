/*
 * Converts the JSON response of StudyDeckCardsQuery into its Kotlin model classes and back, with
 * one CompositeAdapter object for each level of the nested result. Reading starts at Data, which
 * passes the getDeck object to GetDeck. From there it goes down through OnDeck, Cards and
 * OnCardList, then to each card in List, and finally to the Level and LastAttempt wrappers and
 * their value objects. Wrapper adapters read only __typename first, then rewind the reader and let
 * the inline-fragment adapter read the same object again when the type name matches; List also
 * rewinds, so the CardDetail fragment adapter can read the same card object. Nested objects are
 * read through obj(true), which buffers them so these rewinds are possible. Writing mirrors
 * reading, and fragment fields go into the enclosing object rather than under a key of their own.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.adapter.KotlinxLocalDateTimeAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import kotlinx.datetime.LocalDateTime
import se.misavex.shared.graphql.StudyDeckCardsQuery
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

/**
 * Holds no mutable state: each nested object is a singleton adapter, and the others reach it by
 * name.
 */
object StudyDeckCardsQuery_ResponseAdapter {

    /**
     * Top-level adapter for the response's data object, whose only field, getDeck, is required.
     */
    object Data : CompositeAdapter<StudyDeckCardsQuery.Data> {
        /**
         * Field names that selectName matches against; the index it returns picks the when branch
         * below, so list positions and branch numbers must stay aligned in every adapter here.
         */
        val RESPONSE_NAMES = listOf(
            "getDeck"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.Data {
            var _getDeck: StudyDeckCardsQuery.GetDeck? = null
            // Reads fields until selectName returns an index that has no branch, which breaks out
            // of the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) makes the wrapped adapter handle the nested object's braces and
                    // buffer its contents, which GetDeck needs in order to rewind.
                    0 -> _getDeck = GetDeck.obj(true).fromJson(reader, adapterContext)
                    else -> break
                }
            }
            // A response without getDeck makes the !! throw a NullPointerException.
            return StudyDeckCardsQuery.Data(
                _getDeck!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.Data,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("getDeck")
            // On output, the same obj(true) wrapper writes the braces around GetDeck's fields.
            GetDeck.obj(true).toJson(writer, value.getDeck, adapterContext)
        }
    }

    /**
     * Reads the polymorphic getDeck value; __typename decides whether the Deck-only fields are
     * read into onDeck, and for any other type name onDeck stays null.
     */
    object GetDeck : CompositeAdapter<StudyDeckCardsQuery.GetDeck> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.GetDeck {
            var __typename: String? = null
            var onDeck: StudyDeckCardsQuery.OnDeck? = null
            // The first pass records only __typename.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }

            // check throws an IllegalStateException with this message when the object has no
            // __typename, since no type condition could then be evaluated.
            check(__typename != null) {
                "__typename was not found"
            }

            // evaluate tests __typename against the possible types, here only Deck, and also takes
            // the context's false variables and deferred fragment identifiers. For example, "Deck"
            // gives true and onDeck is read, while any other name leaves onDeck null.
            if (possibleTypes("Deck").evaluate(
                adapterContext.falseVariables, __typename,
                adapterContext.deferredFragmentIdentifiers, null)                ) {
                // rewind returns to the start of this buffered object, so OnDeck sees all of its
                // fields again, including those the first pass did not store.
                reader.rewind()
                // OnDeck.fromJson is called without obj because the reader is already inside the
                // object.
                onDeck = OnDeck.fromJson(reader, adapterContext)
            }

            return StudyDeckCardsQuery.GetDeck(
                __typename,
                onDeck
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.GetDeck,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

            // Fragment fields are written into the same JSON object after __typename, with no key
            // of their own; when onDeck is null, only __typename is written.
            value.onDeck?.let { OnDeck.toJson(writer, it, adapterContext) }
        }
    }

    /**
     * Reads the Deck's own fields; both cards and id are required, and if either is missing the !!
     * in the constructor call throws.
     */
    object OnDeck : CompositeAdapter<StudyDeckCardsQuery.OnDeck> {
        val RESPONSE_NAMES = listOf(
            "cards",
            "id"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.OnDeck {
            var _cards: StudyDeckCardsQuery.Cards? = null
            var _id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _cards = Cards.obj(true).fromJson(reader, adapterContext)
                    1 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }
            return StudyDeckCardsQuery.OnDeck(
                _cards!!,
                _id!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.OnDeck,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("cards")
            Cards.obj(true).toJson(writer, value.cards, adapterContext)
            writer.name("id")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
        }
    }

    /**
     * Follows the same pattern as GetDeck, with CardList as the type that fills onCardList.
     */
    object Cards : CompositeAdapter<StudyDeckCardsQuery.Cards> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.Cards {
            var __typename: String? = null
            var onCardList: StudyDeckCardsQuery.OnCardList? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }

            // Only a CardList type name fills onCardList; any other type keeps just its
            // __typename.
            if (possibleTypes("CardList").evaluate(
                adapterContext.falseVariables, __typename,
                adapterContext.deferredFragmentIdentifiers, null)                ) {
                reader.rewind()
                onCardList = OnCardList.fromJson(reader, adapterContext)
            }

            return StudyDeckCardsQuery.Cards(
                __typename,
                onCardList
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.Cards,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

            value.onCardList?.let { OnCardList.toJson(writer, it, adapterContext) }
        }
    }

    /**
     * Reads one page of cards together with the hasNext flag; both fields are required.
     */
    object OnCardList : CompositeAdapter<StudyDeckCardsQuery.OnCardList> {
        val RESPONSE_NAMES = listOf(
            "list",
            "hasNext"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.OnCardList {
            // kotlin.collections.List is written out in full because the nested adapter object
            // named List shadows that name inside this object.
            var _list: kotlin.collections.List<StudyDeckCardsQuery.List>? = null
            var _hasNext: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() wraps the buffered item adapter so that it reads a JSON array, giving
                    // one StudyDeckCardsQuery.List per element; an empty array gives an empty
                    // list.
                    0 -> _list = List.obj(true).list().fromJson(reader, adapterContext)
                    1 -> _hasNext = BooleanAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }
            return StudyDeckCardsQuery.OnCardList(
                _list!!,
                _hasNext!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.OnCardList,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("list")
            // Writes the cards as a JSON array, writing each element through the same buffered
            // List adapter used for reading.
            List.obj(true).list().toJson(writer, value.list, adapterContext)
            writer.name("hasNext")
            BooleanAdapter.toJson(writer, CustomScalarAdapters.Empty, value.hasNext)
        }
    }

    /**
     * Reads one card, taking its four own fields in one pass and then the CardDetail fragment from
     * the same object.
     */
    object List : CompositeAdapter<StudyDeckCardsQuery.List> {
        val RESPONSE_NAMES = listOf(
            "__typename",
            "level",
            "lastAttempt",
            "id"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.List {
            var __typename: String? = null
            var level: StudyDeckCardsQuery.Level? = null
            var lastAttempt: StudyDeckCardsQuery.LastAttempt? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    1 -> level = Level.obj(true).fromJson(reader, adapterContext)
                    2 -> lastAttempt = LastAttempt.obj(true).fromJson(reader, adapterContext)
                    3 -> id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }

            // Read the same object again for the fragment's fields
            reader.rewind()
            // This rewind is possible because obj(true) in OnCardList buffered this array element,
            // so the fragment adapter reads from the start of the object again.
            val cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader, adapterContext)

            // All four fields are required, and a missing one makes its !! throw; unlike the
            // wrapper adapters, this __typename is not tested against a type.
            return StudyDeckCardsQuery.List(
                __typename = __typename!!,
                level = level!!,
                lastAttempt = lastAttempt!!,
                id = id!!,
                cardDetail = cardDetail
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.List,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
            writer.name("level")
            Level.obj(true).toJson(writer, value.level, adapterContext)
            writer.name("lastAttempt")
            LastAttempt.obj(true).toJson(writer, value.lastAttempt, adapterContext)
            writer.name("id")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
            // The fragment's fields are appended into the same object, with no name, after the
            // card's own four fields.
            CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, value.cardDetail, adapterContext)
        }
    }

    /**
     * Example: {"__typename":"ReturnInteger","value":3} gives Level("ReturnInteger",
     * OnReturnInteger(3)); with any other type name, onReturnInteger is null and value is never
     * read.
     */
    object Level : CompositeAdapter<StudyDeckCardsQuery.Level> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.Level {
            var __typename: String? = null
            var onReturnInteger: StudyDeckCardsQuery.OnReturnInteger? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }

            if (possibleTypes("ReturnInteger").evaluate(
                adapterContext.falseVariables, __typename,
                adapterContext.deferredFragmentIdentifiers, null)                ) {
                reader.rewind()
                onReturnInteger = OnReturnInteger.fromJson(reader, adapterContext)
            }

            return StudyDeckCardsQuery.Level(
                __typename,
                onReturnInteger
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.Level,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

            value.onReturnInteger?.let { OnReturnInteger.toJson(writer, it, adapterContext) }
        }
    }

    /**
     * Reads the required Int value; if value is missing, the !! throws.
     */
    object OnReturnInteger : CompositeAdapter<StudyDeckCardsQuery.OnReturnInteger> {
        val RESPONSE_NAMES = listOf(
            "value"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.OnReturnInteger {
            var _value: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _value = IntAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }
            return StudyDeckCardsQuery.OnReturnInteger(
                _value!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.OnReturnInteger,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("value")
            IntAdapter.toJson(writer, CustomScalarAdapters.Empty, value.value)
        }
    }

    /**
     * Follows the same pattern as Level, keyed on ReturnLocalDateTime, so onReturnLocalDateTime is
     * filled only when the type name matches.
     */
    object LastAttempt : CompositeAdapter<StudyDeckCardsQuery.LastAttempt> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.LastAttempt {
            var __typename: String? = null
            var onReturnLocalDateTime: StudyDeckCardsQuery.OnReturnLocalDateTime? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }

            if (possibleTypes("ReturnLocalDateTime").evaluate(
                adapterContext.falseVariables, __typename,
                adapterContext.deferredFragmentIdentifiers, null)                ) {
                reader.rewind()
                onReturnLocalDateTime = OnReturnLocalDateTime.fromJson(reader, adapterContext)
            }

            return StudyDeckCardsQuery.LastAttempt(
                __typename,
                onReturnLocalDateTime
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.LastAttempt,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

            value.onReturnLocalDateTime?.let { OnReturnLocalDateTime.toJson(writer, it, adapterContext) }
        }
    }

    /**
     * Converts value between its JSON form and a kotlinx LocalDateTime, using the same adapter in
     * both directions.
     */
    object OnReturnLocalDateTime : CompositeAdapter<StudyDeckCardsQuery.OnReturnLocalDateTime> {
        val RESPONSE_NAMES = listOf(
            "value"
        )

        override fun fromJson(
            reader: JsonReader,
            adapterContext: CompositeAdapterContext,
        ): StudyDeckCardsQuery.OnReturnLocalDateTime {
            var _value: LocalDateTime? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // CustomScalarAdapters.Empty is enough here because the date-time adapter is
                    // named directly instead of being looked up by scalar type.
                    0 -> _value = KotlinxLocalDateTimeAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                    else -> break
                }
            }
            return StudyDeckCardsQuery.OnReturnLocalDateTime(
                _value!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: StudyDeckCardsQuery.OnReturnLocalDateTime,
            adapterContext: CompositeAdapterContext,
        ) {
            writer.name("value")
            KotlinxLocalDateTimeAdapter.toJson(writer, CustomScalarAdapters.Empty, value.value)
        }
    }
}
