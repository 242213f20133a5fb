/*
 * Converts the JSON response of the deck-deletion mutation to and from its Kotlin model. Data
 * reads the single deleteCard field through DeleteCard. DeleteCard first scans the object for
 * __typename, then rewinds and reads the same object again through OnError, OnCard or neither,
 * depending on that name. Writing mirrors reading: fragment fields go flat into the same JSON
 * object as __typename.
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
import se.misavex.shared.graphql.DeleteCardMutation

public object DeleteCardMutation_ResponseAdapter {
  public object Data : CompositeAdapter<DeleteCardMutation.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so index 0 selects the
     * deleteCard branch below, and a new name needs a new branch with its index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deleteCard")


    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeleteCardMutation.Data {
      var _deleteCard: DeleteCardMutation.DeleteCard? = null
      // The loop stops at the first selectName result other than 0, and a repeated deleteCard key
      // overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the nested object's braces and buffers its contents, so that
          // DeleteCard.fromJson can call rewind on it.
          0 -> _deleteCard = DeleteCard.obj(true).fromJson(reader, adapterContext)
          else ->break
        }
      }
      // If the response has no deleteCard key, _deleteCard stays null and the !! throws a
      // NullPointerException instead of returning Data.
      return DeleteCardMutation.Data(
        deleteCard = _deleteCard!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      `value`: DeleteCardMutation.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("deleteCard")
      // The same obj wrapper writes the opening and closing braces, which DeleteCard.toJson never
      // writes itself.
      DeleteCard.obj(true).toJson(writer, value.deleteCard, adapterContext)
    }
  }

  public object DeleteCard : CompositeAdapter<DeleteCardMutation.DeleteCard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeleteCardMutation.DeleteCard {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else ->break
        }
      }
      // Choosing a fragment depends on the type name, so a missing __typename fails the whole read
      // here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching fragment re-reads the object from its start
      val onError: DeleteCardMutation.OnError? = if (possibleTypes("Duplicate", "InvalidInput", "NotFound",
          "Unauthorized").evaluate(adapterContext.falseVariables, __typename,
          adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnError.fromJson(reader, adapterContext)
      } else {
        null
      }
      // The two type lists share no name, so at most one fragment is filled: "NotFound" fills
      // onError and leaves onCard null, "Card" does the reverse, and any other name, such as
      // "Deck", leaves both null.
      val onCard: DeleteCardMutation.OnCard? = if (possibleTypes("Card").evaluate(adapterContext.falseVariables,
          __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnCard.fromJson(reader, adapterContext)
      } else {
        null
      }
      return DeleteCardMutation.DeleteCard(
        __typename = __typename,
        onError = onError,
        onCard = onCard
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      `value`: DeleteCardMutation.DeleteCard,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // The fragment adapters write no braces of their own, so their fields sit beside __typename
      // in this one object, and a value with both fragments set would have both sets of fields
      // written.
      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
      if (value.onCard != null) {
        OnCard.toJson(writer, value.onCard, adapterContext)
      }
    }
  }

  public object OnCard : CompositeAdapter<DeleteCardMutation.OnCard> {
    public val RESPONSE_NAMES: List<String> = listOf("id")


    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeleteCardMutation.OnCard {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // id is required, so a Card object without it throws a NullPointerException at the !!.
      return DeleteCardMutation.OnCard(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      `value`: DeleteCardMutation.OnCard,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }

  public object OnError : CompositeAdapter<DeleteCardMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")


    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeleteCardMutation.OnError {
      var _msg: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg goes through the nullable adapter, so an error object with a null or absent msg
          // still yields an OnError with msg = null.
          0 -> _msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else ->break
        }
      }
      return DeleteCardMutation.OnError(
        msg = _msg
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      `value`: DeleteCardMutation.OnError,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }
}
