/*
 * Converts the updateDeck mutation response between JSON and the generated UpdateDeckMutation
 * classes. Data reads updateDeck through a buffered object adapter. UpdateDeck reads __typename
 * first, then rewinds so that OnError or OnDeck can parse the same object, depending on which type
 * list matches. OnDeck reads id, title and public itself with no nested fragment, and every toJson
 * writes fragment fields flat into the enclosing object.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "RedundantExplicitType")

package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.BooleanAdapter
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

import se.misavex.shared.graphql.UpdateDeckMutation

public object UpdateDeckMutation_ResponseAdapter {
  public object UpdateDeck : CompositeAdapter<UpdateDeckMutation.UpdateDeck> {
    /**
     * Only the type name is read at this level; the fragment adapters read everything else after a
     * rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateDeckMutation.UpdateDeck {
      var __typename: String? = null
      var onError: UpdateDeckMutation.OnError? = null
      var onDeck: UpdateDeckMutation.OnDeck? = null
      // The loop stops as soon as selectName returns anything other than index 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // A response without __typename fails with IllegalStateException, because neither branch
      // below could be chosen.
      check(__typename != null) {
        "__typename was not found"
      }
      // The same four error type names as the card mutation select OnError; for example
      // "Unauthorized" sets onError and leaves onDeck null.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(
            adapterContext.falseVariables, __typename,
            adapterContext.deferredFragmentIdentifiers, null)) {
        // Rewind returns to the start of the buffered object so OnError sees msg even though the
        // loop above has moved past it.
        reader.rewind()
        onError = OnError.fromJson(reader, adapterContext)
      }
      // Only the type name "Deck" fills onDeck; any unlisted name leaves both fields null.
      if (possibleTypes("Deck").evaluate(adapterContext.falseVariables, __typename,
            adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDeck = OnDeck.fromJson(reader, adapterContext)
      }
      return UpdateDeckMutation.UpdateDeck(
          __typename = __typename,
          onError = onError,
          onDeck = onDeck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UpdateDeckMutation.UpdateDeck,
      adapterContext: CompositeAdapterContext,
    ) {
      // __typename is written first, and the chosen fragment's fields then follow in the same
      // object, matching the shape that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, value.onDeck, adapterContext)
      }
    }
  }

  public object OnError : CompositeAdapter<UpdateDeckMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateDeckMutation.OnError {
      var msg: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing msg is accepted and stored as null.
          0 -> msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return UpdateDeckMutation.OnError(
          msg = msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UpdateDeckMutation.OnError,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  public object OnDeck : CompositeAdapter<UpdateDeckMutation.OnDeck> {
    /**
     * The when branches below depend on this order: id is 0, title is 1, public is 2.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "public")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateDeckMutation.OnDeck {
      var id: String? = null
      var title: String? = null
      var public: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> title = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          2 -> public = BooleanAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // All three fields are required, so a Deck response that lacks id, title or public throws
      // NullPointerException here.
      return UpdateDeckMutation.OnDeck(
          id = id!!,
          title = title!!,
          public = public!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UpdateDeckMutation.OnDeck,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.title)
      writer.name("public")
      BooleanAdapter.toJson(writer, CustomScalarAdapters.Empty, value.public)
    }
  }

  public object Data : CompositeAdapter<UpdateDeckMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("updateDeck")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateDeckMutation.Data {
      var updateDeck: UpdateDeckMutation.UpdateDeck? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers updateDeck so UpdateDeck.fromJson can rewind over it for each
          // fragment.
          0 -> updateDeck = UpdateDeck.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      // A response without updateDeck leaves the variable null and throws here.
      return UpdateDeckMutation.Data(
          updateDeck = updateDeck!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UpdateDeckMutation.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("updateDeck")
      UpdateDeck.obj(true).toJson(writer, value.updateDeck, adapterContext)
    }
  }
}
