/*
 * Maps the JSON response of the create-cards mutation to and from CreateCardsMutation model
 * objects. Data reads the createCards field through CreateCards. CreateCards first finds
 * __typename, then rewinds the buffered object and re-reads it with OnError or OnCardList,
 * depending on which type set matches. OnCardList in turn reads an array of entries through List.
 * Writing follows the same path, but fragment fields are written flat into the parent object
 * rather than under a key of their own.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.CreateCardsMutation

public object CreateCardsMutation_ResponseAdapter {
  public object Data : CompositeAdapter<CreateCardsMutation.Data> {
    /**
     * Fully qualified because the nested object named List below shadows Kotlin's List inside this
     * object.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("createCards")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): CreateCardsMutation.Data {
      var _createCards: CreateCardsMutation.CreateCards? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that CreateCards can call rewind on it and read
          // it more than once.
          0 -> _createCards = CreateCards.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }

      // Throws NullPointerException if the response had no createCards field.
      return CreateCardsMutation.Data(
        createCards = _createCards!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CreateCardsMutation.Data,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("createCards")
      CreateCards.obj(true).toJson(writer, value.createCards, adapterContext)
    }
  }

  public object CreateCards : CompositeAdapter<CreateCardsMutation.CreateCards> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CreateCardsMutation.CreateCards {
      var _onCardList: CreateCardsMutation.OnCardList? = null
      var _onError: CreateCardsMutation.OnError? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The loop stops at the first selectName result other than 0, so this pass only picks
          // out __typename.
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object has no __typename, since no
      // fragment can be chosen without it.
      check(__typename !== null) {
        "__typename was not found"
      }
      // Each matching inline fragment re-reads the object from the start
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onError = OnError.fromJson(reader, adapterContext)
      }

      // Example: __typename "NotFound" fills onError and leaves onCardList null, "CardList" does
      // the opposite, and a name in neither set leaves both null.
      if (possibleTypes("CardList").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onCardList = OnCardList.fromJson(reader, adapterContext)
      }

      // __typename is non-null here because of the check above; each fragment stays null unless
      // its type set matched.
      return CreateCardsMutation.CreateCards(
        __typename = __typename!!,
        onError = _onError,
        onCardList = _onCardList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CreateCardsMutation.CreateCards,
      adapterContext: CompositeAdapterContext
    ) {
      // Fragment fields go into the same JSON object right after __typename, matching how fromJson
      // reads them back from one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
      if (value.onCardList != null) {
        OnCardList.toJson(writer, value.onCardList, adapterContext)
      }
    }
  }

  public object OnError : CompositeAdapter<CreateCardsMutation.OnError> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CreateCardsMutation.OnError {
      var _msg: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null for msg; if msg is absent the value also
          // stays null and no error is raised.
          0 -> _msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      return CreateCardsMutation.OnError(
        msg = _msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CreateCardsMutation.OnError,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  public object OnCardList : CompositeAdapter<CreateCardsMutation.OnCardList> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CreateCardsMutation.OnCardList {
      var _list: kotlin.collections.List<CreateCardsMutation.List>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Entries use obj() without buffering, since List reads its fields in one pass and never
          // rewinds.
          0 -> _list = List.obj().list().fromJson(reader, adapterContext)
          else -> break
        }
      }

      // Throws NullPointerException when the CardList object lacks the list field.
      return CreateCardsMutation.OnCardList(
        list = _list!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CreateCardsMutation.OnCardList,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("list")
      List.obj().list().toJson(writer, value.list, adapterContext)
    }
  }

  public object List : CompositeAdapter<CreateCardsMutation.List> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): CreateCardsMutation.List {
      var _id: String? = null
      var __typename: String? = null

      while (true) {
        // Indexes follow the order of RESPONSE_NAMES: 0 is id and 1 is __typename.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // Both id and __typename are required; a missing one throws NullPointerException here.
      return CreateCardsMutation.List(
        id = _id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CreateCardsMutation.List,
      adapterContext: CompositeAdapterContext
    ) {
      // Writes the two fields in the same order as RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
    }
  }
}
