/*
 * Converts the updateCard mutation response between JSON and the generated UpdateCardMutation
 * classes. Data reads the updateCard field and passes it to UpdateCard through a buffered object
 * adapter. UpdateCard reads only __typename, then rewinds so that OnError or OnCard can parse the
 * same object, depending on which type list that name matches. OnCard rewinds once more so the
 * CardDetail fragment adapter can read its own fields from the object. Writing follows the same
 * path, and each fragment's fields are written flat into the one enclosing object.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "RedundantExplicitType")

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

import se.misavex.shared.graphql.UpdateCardMutation
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

public object UpdateCardMutation_ResponseAdapter {
  public object UpdateCard : CompositeAdapter<UpdateCardMutation.UpdateCard> {
    /**
     * selectName returns a position in this list, so the when branches below must follow its
     * order; only __typename is needed to pick a fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateCardMutation.UpdateCard {
      var __typename: String? = null
      var onError: UpdateCardMutation.OnError? = null
      var onCard: UpdateCardMutation.OnCard? = null
      // The loop reads fields until selectName gives something other than a listed index; a
      // repeated __typename just overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // No fragment can be chosen without a type name, so a missing __typename fails with
      // IllegalStateException instead of giving an empty result.
      check(__typename != null) {
        "__typename was not found"
      }
      // A type name of Duplicate, InvalidInput, NotFound or Unauthorized picks the error branch.
      // For example, __typename "NotFound" sets onError and leaves onCard null, and a name in
      // neither list leaves both null.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(
            adapterContext.falseVariables, __typename,
            adapterContext.deferredFragmentIdentifiers, null)) {
        // The selectName loop has already moved through the object, so rewind goes back to its
        // start for the fragment adapter; this depends on Data wrapping UpdateCard with obj(true).
        reader.rewind()
        onError = OnError.fromJson(reader, adapterContext)
      }
      // Only one type name is read, and it cannot be in both lists, so at most one of onError and
      // onCard is set.
      if (possibleTypes("Card").evaluate(adapterContext.falseVariables, __typename,
            adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onCard = OnCard.fromJson(reader, adapterContext)
      }
      return UpdateCardMutation.UpdateCard(
          __typename = __typename,
          onError = onError,
          onCard = onCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UpdateCardMutation.UpdateCard,
      adapterContext: CompositeAdapterContext,
    ) {
      // Fragment fields go into this same object rather than under their own key, which matches
      // how fromJson parses one object once per fragment.
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
      if (value.onCard != null) {
        OnCard.toJson(writer, value.onCard, adapterContext)
      }
    }
  }

  public object OnError : CompositeAdapter<UpdateCardMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateCardMutation.OnError {
      var msg: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable, so a missing or null msg gives OnError(msg = null) rather than an
          // error.
          0 -> msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return UpdateCardMutation.OnError(
          msg = msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UpdateCardMutation.OnError,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  public object OnCard : CompositeAdapter<UpdateCardMutation.OnCard> {
    /**
     * __typename and id are at indexes 0 and 1, matching the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateCardMutation.OnCard {
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Read the fragment fields from the same object again
      reader.rewind()
      val cardDetail =
          CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader, adapterContext)
      // Both fields are non-null in the result, so a response that lacks either one throws
      // NullPointerException here.
      return UpdateCardMutation.OnCard(
          __typename = __typename!!,
          id = id!!,
          cardDetail = cardDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UpdateCardMutation.OnCard,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, value.cardDetail, adapterContext)
    }
  }

  public object Data : CompositeAdapter<UpdateCardMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("updateCard")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateCardMutation.Data {
      var updateCard: UpdateCardMutation.UpdateCard? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, so UpdateCard and its fragment adapters can
          // rewind over it.
          0 -> updateCard = UpdateCard.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      // If updateCard never appears, the variable stays null and this line throws.
      return UpdateCardMutation.Data(
          updateCard = updateCard!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UpdateCardMutation.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("updateCard")
      UpdateCard.obj(true).toJson(writer, value.updateCard, adapterContext)
    }
  }
}
