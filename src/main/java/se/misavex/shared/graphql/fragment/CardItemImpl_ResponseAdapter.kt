/*
 * Converts the JSON response for the CardItem fragment to and from Kotlin models, with one adapter
 * object per generated model class. CardItem.fromJson reads __typename first, then rewinds the
 * reader and passes the same JSON object to the NotFound or CardList adapter whose type condition
 * matches. OnCardList reads its array of cards through the List adapter, wrapped with obj() and
 * list(). The toJson methods walk the same tree the other way: they write each field name, then
 * hand the value to a scalar or nested adapter.
 */
package se.misavex.shared.graphql.fragment

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public object CardItemImpl_ResponseAdapter {
  /**
   * @return [CardItem]
   */
  public object CardItem : CompositeAdapter<se.misavex.shared.graphql.fragment.CardItem> {
    /**
     * selectName returns an index into this list, and the when branches below depend on those
     * positions, so reordering entries means reordering the branches too.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    @OptIn(ApolloInternal::class)
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        se.misavex.shared.graphql.fragment.CardItem {
      var __typename: String? = null

      // Any name other than __typename is left to the fragment adapters; the loop stops when
      // selectName returns an index outside this list, which the else branch handles.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // A response without __typename fails here with IllegalStateException, because the type
      // checks below cannot be evaluated without it.
      check(__typename != null) {
        "__typename was not found"
      }

      var onNotFound: se.misavex.shared.graphql.fragment.CardItem.OnNotFound? = null
      // Each fragment is tested on its own against __typename. For example, "CardList" leaves
      // onNotFound null and parses onCardList, and any other type name leaves both null. The
      // falseVariables and deferred fragment identifiers from the context are also passed into the
      // evaluation.
      if (possibleTypes("NotFound").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        // The loop above has already moved through this object, so the reader is rewound before
        // the fragment adapter reads the same object from its start.
        reader.rewind()
        onNotFound = OnNotFound.fromJson(reader, adapterContext)
      }

      var onCardList: se.misavex.shared.graphql.fragment.CardItem.OnCardList? = null
      if (possibleTypes("CardList").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onCardList = OnCardList.fromJson(reader, adapterContext)
      }

      return se.misavex.shared.graphql.fragment.CardItem(
        __typename = __typename,
        onNotFound = onNotFound,
        onCardList = onCardList
      )
    }

    @OptIn(ApolloInternal::class)
    override fun toJson(
      writer: JsonWriter,
      `value`: se.misavex.shared.graphql.fragment.CardItem,
      adapterContext: CompositeAdapterContext
    ) {
      // No beginObject or endObject is written here, so the caller must already have opened the
      // enclosing object, and the fragment adapters write their fields into that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onNotFound != null) {
        OnNotFound.toJson(writer, value.onNotFound, adapterContext)
      }
      if (value.onCardList != null) {
        OnCardList.toJson(writer, value.onCardList, adapterContext)
      }
    }
  }

  /**
   * @return [CardItem.OnCardList]
   */
  public object OnCardList : CompositeAdapter<se.misavex.shared.graphql.fragment.CardItem.OnCardList> {
    /**
     * Index 0 maps to list and index 1 maps to hasNext in the when below.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list", "hasNext")

    @OptIn(ApolloInternal::class)
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        se.misavex.shared.graphql.fragment.CardItem.OnCardList {
      var list: kotlin.collections.List<se.misavex.shared.graphql.fragment.CardItem.List>? = null
      var hasNext: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() handles the surrounding JSON array and obj() handles each element object, so
          // every card is parsed by List.fromJson.
          0 -> list = List.obj().list().fromJson(reader, adapterContext)
          1 -> hasNext = BooleanAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // Both fields are required, so a response missing either list or hasNext throws
      // NullPointerException here.
      return se.misavex.shared.graphql.fragment.CardItem.OnCardList(
        list = list!!,
        hasNext = hasNext!!
      )
    }

    @OptIn(ApolloInternal::class)
    override fun toJson(
      writer: JsonWriter,
      `value`: se.misavex.shared.graphql.fragment.CardItem.OnCardList,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("list")
      List.obj().list().toJson(writer, value.list, adapterContext)
      writer.name("hasNext")
      BooleanAdapter.toJson(writer, CustomScalarAdapters.Empty, value.hasNext)
    }
  }

  /**
   * @return [CardItem.OnNotFound]
   */
  public object OnNotFound : CompositeAdapter<se.misavex.shared.graphql.fragment.CardItem.OnNotFound> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("msg")

    @OptIn(ApolloInternal::class)
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        se.misavex.shared.graphql.fragment.CardItem.OnNotFound {
      var msg: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable, so a missing or null msg gives an OnNotFound whose msg is null rather
          // than an error.
          0 -> msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      return se.misavex.shared.graphql.fragment.CardItem.OnNotFound(
        msg = msg
      )
    }

    @OptIn(ApolloInternal::class)
    override fun toJson(
      writer: JsonWriter,
      `value`: se.misavex.shared.graphql.fragment.CardItem.OnNotFound,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  /**
   * @return [CardItem.List]
   */
  public object List : CompositeAdapter<se.misavex.shared.graphql.fragment.CardItem.List> {
    /**
     * Inside this object the name List refers to the adapter itself, which is why the type here is
     * written as kotlin.collections.List.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "word", "translation", "language",
        "transliteration", "article", "__typename")

    @OptIn(ApolloInternal::class)
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): se.misavex.shared.graphql.fragment.CardItem.List
        {
      var id: String? = null
      var word: String? = null
      var translation: String? = null
      var language: String? = null
      var transliteration: String? = null
      var article: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> word = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          2 -> translation = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          3 -> language = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          // transliteration and article are the only nullable fields of a card.
          4 -> transliteration =
              NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          5 -> article = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          6 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // A missing id, word, translation, language or __typename throws NullPointerException, while
      // an absent transliteration or article stays null.
      return se.misavex.shared.graphql.fragment.CardItem.List(
        id = id!!,
        word = word!!,
        translation = translation!!,
        language = language!!,
        transliteration = transliteration,
        article = article,
        __typename = __typename!!
      )
    }

    @OptIn(ApolloInternal::class)
    override fun toJson(
      writer: JsonWriter,
      `value`: se.misavex.shared.graphql.fragment.CardItem.List,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("word")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.word)
      writer.name("translation")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.translation)
      writer.name("language")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.language)
      // Nullable fields are written even when null, so the output always contains all seven names.
      writer.name("transliteration")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty,
          value.transliteration)
      writer.name("article")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.article)
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
    }
  }
}
