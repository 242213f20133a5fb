/*
 * Reads and writes the JSON response of the deck-deletion mutation. Data takes the deleteDeck
 * field through DeleteDeck, which reads __typename first. Based on that name, DeleteDeck rewinds
 * the buffered object and reads it again as OnError, OnDeck or neither. On output, __typename and
 * any fragment fields are written side by side in one object.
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
import se.misavex.shared.graphql.DeleteDeckMutation

public object DeleteDeckMutation_ResponseAdapter {
  public object Data : CompositeAdapter<DeleteDeckMutation.Data> {
    /**
     * selectName returns the index of the matched name in this list, and the when below handles
     * only index 0, so this list and the branches must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deleteDeck")


    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeleteDeckMutation.Data {
      var _deleteDeck: DeleteDeckMutation.DeleteDeck? = null
      // Keys are read until selectName gives something other than 0, and a second deleteDeck key
      // replaces the first.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj wrapper consumes the object's braces and keeps its contents, which
          // the rewind calls inside DeleteDeck.fromJson rely on.
          0 -> _deleteDeck = DeleteDeck.obj(true).fromJson(reader, adapterContext)
          else ->break
        }
      }
      // A missing deleteDeck key leaves _deleteDeck null, so the !! throws a NullPointerException
      // rather than building Data.
      return DeleteDeckMutation.Data(
        deleteDeck = _deleteDeck!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      `value`: DeleteDeckMutation.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("deleteDeck")
      // Braces around the nested object come from this wrapper, because DeleteDeck.toJson writes
      // only names and values.
      DeleteDeck.obj(true).toJson(writer, value.deleteDeck, adapterContext)
    }
  }

  public object DeleteDeck : CompositeAdapter<DeleteDeckMutation.DeleteDeck> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeleteDeckMutation.DeleteDeck {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else ->break
        }
      }
      // Without __typename no fragment can be chosen, so reading stops with an exception.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching fragment re-reads the object from its start
      val onError: DeleteDeckMutation.OnError? = if (possibleTypes("Duplicate", "InvalidInput", "NotFound",
          "Unauthorized").evaluate(adapterContext.falseVariables, __typename,
          adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnError.fromJson(reader, adapterContext)
      } else {
        null
      }
      // No name appears in both type lists, so at most one fragment is set: "Unauthorized" sets
      // onError only, "Deck" sets onDeck only, and a name such as "Card" sets neither.
      val onDeck: DeleteDeckMutation.OnDeck? = if (possibleTypes("Deck").evaluate(adapterContext.falseVariables,
          __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnDeck.fromJson(reader, adapterContext)
      } else {
        null
      }
      return DeleteDeckMutation.DeleteDeck(
        __typename = __typename,
        onError = onError,
        onDeck = onDeck
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      `value`: DeleteDeckMutation.DeleteDeck,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // Each fragment adapter writes its fields straight into the current object, so they follow
      // __typename without a name or braces of their own, and both are written if both are set.
      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, value.onDeck, adapterContext)
      }
    }
  }

  public object OnDeck : CompositeAdapter<DeleteDeckMutation.OnDeck> {
    public val RESPONSE_NAMES: List<String> = listOf("id")


    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeleteDeckMutation.OnDeck {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // A Deck object without id throws a NullPointerException at the !!, because id is not
      // optional.
      return DeleteDeckMutation.OnDeck(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      `value`: DeleteDeckMutation.OnDeck,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }

  public object OnError : CompositeAdapter<DeleteDeckMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")


    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeleteDeckMutation.OnError {
      var _msg: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because msg is read as nullable, a null or missing msg gives OnError(msg = null)
          // instead of failing.
          0 -> _msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else ->break
        }
      }
      return DeleteDeckMutation.OnError(
        msg = _msg
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      `value`: DeleteDeckMutation.OnError,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }
}
