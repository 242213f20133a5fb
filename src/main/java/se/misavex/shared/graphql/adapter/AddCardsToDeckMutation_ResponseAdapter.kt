/*
 * Converts the add-cards mutation's JSON response to and from AddCardsToDeckMutation model
 * objects. Data reads the single addCards object through AddCards. AddCards first reads
 * __typename, then reads the same object again with OnError for the four error types or with
 * OnDeck for Deck. The rewinds only work because Data passes addCards through obj(true), which
 * buffers that object. On write, each fragment's fields go into the same JSON object as
 * __typename, so the output stays flat.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import se.misavex.shared.graphql.AddCardsToDeckMutation

public object AddCardsToDeckMutation_ResponseAdapter {
  public object Data : CompositeAdapter<AddCardsToDeckMutation.Data> {
    /**
     * selectName returns the index of a matching key in this list and skips any other key. It
     * returns -1 at the end of the object, which drops into the else branch and ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("addCards")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddCardsToDeckMutation.Data {
      var _addCards: AddCardsToDeckMutation.AddCards? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole addCards object in memory so that AddCards.fromJson can
          // rewind and read it more than once.
          0 -> _addCards = AddCards.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      // If the response has no addCards key, this stays null and the !! throws a
      // NullPointerException.
      return AddCardsToDeckMutation.Data(_addCards!!)
    }

    override fun toJson(writer: JsonWriter, value: AddCardsToDeckMutation.Data, adapterContext:
        CompositeAdapterContext) {
      writer.name("addCards")
      // This uses the same obj(true) wrapper as reading, so the written shape matches what
      // fromJson expects.
      AddCards.obj(true).toJson(writer, value.addCards, adapterContext)
    }
  }

  public object AddCards : CompositeAdapter<AddCardsToDeckMutation.AddCards> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddCardsToDeckMutation.AddCards {
      var __typename: String? = null
      // Both start null, and at most one is set, because the two type lists below share no name.
      var _onDeck: AddCardsToDeckMutation.OnDeck? = null
      var _onError: AddCardsToDeckMutation.OnError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Which fragment gets parsed depends entirely on the type name, so an object without it
      // cannot be decoded.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // For example, {"__typename":"NotFound","msg":"x"} matches this list, so onError gets msg
      // "x" and onDeck stays null.
      if (possibleTypes("Duplicate", "InvalidInput",
          "NotFound", "Unauthorized").evaluate(adapterContext.falseVariables, __typename,
          adapterContext.deferredFragmentIdentifiers, null)) {
        // The loop above read through the whole object while looking for __typename. The reader is
        // reset to the object's start so OnError can find msg wherever it sits.
        reader.rewind()
        _onError = OnError.fromJson(reader, adapterContext)
      }
      // A __typename of Deck fills only onDeck. A type name in neither list leaves both fragments
      // null.
      if (possibleTypes("Deck").evaluate(
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        _onDeck = OnDeck.fromJson(reader, adapterContext)
      }
      return AddCardsToDeckMutation.AddCards(
        __typename = __typename,
        onError = _onError,
        onDeck = _onDeck
      )
    }

    override fun toJson(writer: JsonWriter, value: AddCardsToDeckMutation.AddCards, adapterContext:
        CompositeAdapterContext) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // OnError writes msg straight after __typename, giving an object such as
      // {"__typename":"NotFound","msg":...}.
      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, value.onDeck, adapterContext)
      }
    }
  }

  public object OnError : CompositeAdapter<AddCardsToDeckMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddCardsToDeckMutation.OnError {
      var _msg: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing msg both produce a null msg rather than an error.
          0 -> _msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return AddCardsToDeckMutation.OnError(_msg)
    }

    override fun toJson(writer: JsonWriter, value: AddCardsToDeckMutation.OnError, adapterContext:
        CompositeAdapterContext) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  public object OnDeck : CompositeAdapter<AddCardsToDeckMutation.OnDeck> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddCardsToDeckMutation.OnDeck {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // id is required, so a Deck object without it throws a NullPointerException here.
      return AddCardsToDeckMutation.OnDeck(_id!!)
    }

    override fun toJson(writer: JsonWriter, value: AddCardsToDeckMutation.OnDeck, adapterContext:
        CompositeAdapterContext) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }
}
