/*
 * Maps the JSON response of the create-deck mutation to and from CreateDeckMutation model objects.
 * Data reads createDeck through CreateDeck. CreateDeck reads __typename first, then rewinds the
 * buffered object and re-reads it with OnError when the type is one of the four error types, or
 * with OnDeck when it is Deck. On output, __typename is written first and the matching fragment's
 * field is written into the same object.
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
import se.misavex.shared.graphql.CreateDeckMutation

public object CreateDeckMutation_ResponseAdapter {
  public object Data : CompositeAdapter<CreateDeckMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("createDeck")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): CreateDeckMutation.Data {
      var _createDeck: CreateDeckMutation.CreateDeck? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering via obj(true) lets CreateDeck rewind and re-read this object for each
          // matching fragment.
          0 -> _createDeck = CreateDeck.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }

      // A response without createDeck throws NullPointerException here.
      return CreateDeckMutation.Data(
        createDeck = _createDeck!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CreateDeckMutation.Data,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("createDeck")
      CreateDeck.obj(true).toJson(writer, value.createDeck, adapterContext)
    }
  }

  public object CreateDeck : CompositeAdapter<CreateDeckMutation.CreateDeck> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CreateDeckMutation.CreateDeck {
      var _onDeck: CreateDeckMutation.OnDeck? = null
      var _onError: CreateDeckMutation.OnError? = null
      var __typename: String? = null

      // The loop stops at the first selectName result that is not 0; the remaining fields are read
      // after the rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Without __typename neither fragment can be chosen, so this throws IllegalStateException.
      check(__typename !== null) {
        "__typename was not found"
      }
      // Each matching inline fragment re-reads the object from the start
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onError = OnError.fromJson(reader, adapterContext)
      }

      // Example: __typename "Unauthorized" fills onError and leaves onDeck null, "Deck" fills only
      // onDeck, and any other name leaves both null.
      if (possibleTypes("Deck").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onDeck = OnDeck.fromJson(reader, adapterContext)
      }

      // __typename is known to be non-null here because of the check above.
      return CreateDeckMutation.CreateDeck(
        __typename = __typename!!,
        onError = _onError,
        onDeck = _onDeck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CreateDeckMutation.CreateDeck,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // Only non-null fragments are written, so the output holds msg or id beside __typename, or
      // neither.
      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, value.onDeck, adapterContext)
      }
    }
  }

  public object OnError : CompositeAdapter<CreateDeckMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CreateDeckMutation.OnError {
      var _msg: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg may be JSON null or missing; in both cases OnError keeps it as null.
          0 -> _msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      return CreateDeckMutation.OnError(
        msg = _msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CreateDeckMutation.OnError,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  public object OnDeck : CompositeAdapter<CreateDeckMutation.OnDeck> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CreateDeckMutation.OnDeck {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // A Deck object without id throws NullPointerException here.
      return CreateDeckMutation.OnDeck(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CreateDeckMutation.OnDeck,
      adapterContext: CompositeAdapterContext
    ) {
      // Written directly into the enclosing CreateDeck object, since no object is opened for the
      // fragment.
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }
}
