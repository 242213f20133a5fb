/*
 * Converts the JSON response of the deck card details query into typed objects and back, with one
 * adapter object per nested selection. Parsing starts at Data, which reads getDeck through
 * GetDeck. GetDeck and Cards first read __typename, then rewind the reader and parse their inline
 * fragment only when that type is Deck or CardList. Each List entry reads its own fields, then
 * rewinds so the shared card-detail fragment adapter can read the same object again. Writing
 * follows the same path and emits __typename before any fragment fields.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import se.misavex.shared.graphql.DeckCardDetailsQuery
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

object DeckCardDetailsQuery_ResponseAdapter {
  object Data : CompositeAdapter<DeckCardDetailsQuery.Data> {
    /**
     * Field order matters: selectName returns the index of the matched name in this list, and the
     * when branches below depend on that index.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("getDeck")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        DeckCardDetailsQuery.Data {
      var _getDeck: DeckCardDetailsQuery.GetDeck? = null

      // The loop reads every key of the current object and stops once selectName yields no index
      // listed in RESPONSE_NAMES.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets GetDeck call rewind and read
          // it a second time.
          0 -> _getDeck = GetDeck.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }

      // A response without getDeck makes the non-null assertion throw instead of returning partial
      // data.
      return DeckCardDetailsQuery.Data(
        getDeck = _getDeck!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      `value`: DeckCardDetailsQuery.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("getDeck")
      GetDeck.obj(true).toJson(writer, value.getDeck, adapterContext)
    }
  }

  object OnDeck : CompositeAdapter<DeckCardDetailsQuery.OnDeck> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("cards", "id")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        DeckCardDetailsQuery.OnDeck {
      var _cards: DeckCardDetailsQuery.Cards? = null
      var _id: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _cards = Cards.obj(true).fromJson(reader, adapterContext)
          // id is a plain string, so no custom scalar adapters are needed.
          1 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // Both cards and id are required, and a missing key throws here.
      return DeckCardDetailsQuery.OnDeck(
        cards = _cards!!,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      `value`: DeckCardDetailsQuery.OnDeck,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("cards")
      Cards.obj(true).toJson(writer, value.cards, adapterContext)

      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }

  object Cards : CompositeAdapter<DeckCardDetailsQuery.Cards> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        DeckCardDetailsQuery.Cards {
      var __typename: String? = null
      var _onCardList: DeckCardDetailsQuery.OnCardList? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // The typename must be known before the fragment decision, so its absence fails with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // This is true only when the type matches CardList. For example, __typename "CardList"
      // parses OnCardList, while any other type leaves onCardList null.
      if (possibleTypes("CardList").evaluate(adapterContext.falseVariables, __typename,
          adapterContext.deferredFragmentIdentifiers, null)) {
        // The loop above has already consumed the buffered object, so it is rewound for OnCardList
        // to read list and hasNext from the start.
        reader.rewind()
        _onCardList = OnCardList.fromJson(reader, adapterContext)
      }
      return DeckCardDetailsQuery.Cards(
        __typename = __typename,
        onCardList = _onCardList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      `value`: DeckCardDetailsQuery.Cards,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

      // Fragment fields are written into the same JSON object right after __typename, which
      // mirrors how they were read.
      if (value.onCardList != null) {
        OnCardList.toJson(writer, value.onCardList, adapterContext)
      }
    }
  }

  object OnCardList : CompositeAdapter<DeckCardDetailsQuery.OnCardList> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list", "hasNext")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        DeckCardDetailsQuery.OnCardList {
      var _list: kotlin.collections.List<DeckCardDetailsQuery.List>? = null
      var _hasNext: Boolean? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array, and each element is buffered so the List adapter can rewind
          // inside it.
          0 -> _list = List.obj(true).list().fromJson(reader, adapterContext)
          1 -> _hasNext = BooleanAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // An empty array gives an empty list. A missing list or hasNext key throws.
      return DeckCardDetailsQuery.OnCardList(
        list = _list!!,
        hasNext = _hasNext!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      `value`: DeckCardDetailsQuery.OnCardList,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("list")
      List.obj(true).list().toJson(writer, value.list, adapterContext)

      writer.name("hasNext")
      BooleanAdapter.toJson(writer, CustomScalarAdapters.Empty, value.hasNext)
    }
  }

  object List : CompositeAdapter<DeckCardDetailsQuery.List> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        DeckCardDetailsQuery.List {
      var __typename: String? = null
      var _id: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // The card-detail fragment has no type condition, so every entry is rewound and parsed again
      // by the fragment adapter.
      reader.rewind()
      val _cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader,
          adapterContext)

      // __typename and id are required here, unlike Cards and GetDeck, which check only
      // __typename.
      return DeckCardDetailsQuery.List(
        __typename = __typename!!,
        id = _id!!,
        cardDetail = _cardDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      `value`: DeckCardDetailsQuery.List,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)

      // The fragment adapter appends its fields to the same object after id.
      CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, value.cardDetail,
          adapterContext)
    }
  }

  object GetDeck : CompositeAdapter<DeckCardDetailsQuery.GetDeck> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        DeckCardDetailsQuery.GetDeck {
      var __typename: String? = null
      var _onDeck: DeckCardDetailsQuery.OnDeck? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Without __typename the Deck fragment cannot be chosen, so parsing fails here.
      check(__typename != null) {
        "__typename was not found"
      }

      // This is true only for type Deck, and then the same object is parsed again as OnDeck. Other
      // types give onDeck null.
      if (possibleTypes("Deck").evaluate(adapterContext.falseVariables, __typename,
          adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onDeck = OnDeck.fromJson(reader, adapterContext)
      }
      return DeckCardDetailsQuery.GetDeck(
        __typename = __typename,
        onDeck = _onDeck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      `value`: DeckCardDetailsQuery.GetDeck,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

      // onDeck is written only when present, so a non-Deck value emits just __typename.
      if (value.onDeck != null) {
        OnDeck.toJson(writer, value.onDeck, adapterContext)
      }
    }
  }
}
