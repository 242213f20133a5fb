/*
 * Converts the card query's JSON response into CardQuery model objects and back, using Apollo's
 * streaming JsonReader and JsonWriter. Data reads the single "getCard" field, whose result can be
 * one of several types: GetCard first reads only "__typename", then rewinds and reads the same
 * object again with OnError for the four error type names or with OnCard for "Card". OnCard reads
 * its own fields, then rewinds once more so the CardDetail fragment adapter can read that object
 * too. Its "user" field goes through User, which uses the same read-typename-then-rewind step to
 * decide on OnUser. Each toJson writes fields under the same names the matching fromJson reads and
 * delegates to whichever fragment values are non-null.
 */
@file:Suppress("FunctionName", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "SpellCheckingInspection")

package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import se.misavex.shared.graphql.CardQuery
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

public object CardQuery_ResponseAdapter {
  public object Data : CompositeAdapter<CardQuery.Data> {
    /**
     * selectName gives the position of the current key in this list, so 0 stands for "getCard";
     * any other result ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getCard")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardQuery.Data {
      var getCard: CardQuery.GetCard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole getCard object, so the rewind calls in GetCard, OnCard and
          // the fragment adapter can read its fields more than once.
          0 -> getCard = GetCard.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no "getCard" key.
      return CardQuery.Data(
        getCard = getCard!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: CardQuery.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("getCard")
      GetCard.obj(true).toJson(writer, value.getCard, adapterContext)
    }
  }

  public object GetCard : CompositeAdapter<CardQuery.GetCard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext,
        ): CardQuery.GetCard {
      var __typename: String? = null
      var onCard: CardQuery.OnCard? = null
      var onError: CardQuery.OnError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // The branch choice below depends on the type name, so an object without "__typename" fails
      // here with an IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // The two checks are independent. For example, "NotFound" fills onError from "msg" and
      // leaves onCard null, "Card" fills only onCard, and any other name leaves both null. The
      // rewind returns the reader to the start of the object so the fragment adapter sees all of
      // its keys.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onError = OnError.fromJson(reader, adapterContext)
      }
      if (possibleTypes("Card").evaluate(adapterContext.falseVariables, __typename,
          adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onCard = OnCard.fromJson(reader, adapterContext)
      }

      return CardQuery.GetCard(
        __typename = __typename,
        onError = onError,
        onCard = onCard
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: CardQuery.GetCard,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // No name or beginObject call comes before the fragment writes, so their fields go into the
      // same JSON object right after "__typename".
      if (value.onError !== null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
      if (value.onCard !== null) {
        OnCard.toJson(writer, value.onCard, adapterContext)
      }
    }
  }

  public object OnCard : CompositeAdapter<CardQuery.OnCard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "user", "id")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext,
        ): CardQuery.OnCard {
      var __typename: String? = null
      var user: CardQuery.User? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> user = User.obj(true).fromJson(reader, adapterContext)
          2 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // The reader moves back to the start of the same object so the CardDetail fragment adapter
      // can pick out the keys it needs. This is why the outer obj(true) must buffer.
      reader.rewind()
      val cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader, adapterContext)
      // Each !! throws if its key was absent from the JSON, so "__typename", "user" and "id" are
      // all required for a Card result.
      return CardQuery.OnCard(
        __typename = __typename!!,
        user = user!!,
        id = id!!,
        cardDetail = cardDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: CardQuery.OnCard,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      writer.name("user")
      User.obj(true).toJson(writer, value.user, adapterContext)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      // The fragment's fields are added to this object with no wrapping name, which matches how
      // fromJson read them from the same object.
      CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, value.cardDetail, adapterContext)
    }
  }

  public object OnError : CompositeAdapter<CardQuery.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext,
        ): CardQuery.OnError {
      var msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "msg" is nullable, so a missing key or a JSON null leaves msg as null instead of
          // throwing.
          0 -> msg = Adapters.NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return CardQuery.OnError(
        msg = msg
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: CardQuery.OnError,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      Adapters.NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  public object OnUser : CompositeAdapter<CardQuery.OnUser> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "username")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext,
        ): CardQuery.OnUser {
      var id: String? = null
      var username: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> username = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Both "id" and "username" are required, and either one missing throws here.
      return CardQuery.OnUser(
        id = id!!,
        username = username!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: CardQuery.OnUser,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("username")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.username)
    }
  }

  public object User : CompositeAdapter<CardQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext,
        ): CardQuery.User {
      var __typename: String? = null
      var onUser: CardQuery.OnUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // The user object gets an onUser value only when its type name is "User". Otherwise just the
      // __typename is kept and onUser stays null.
      if (possibleTypes("User").evaluate(adapterContext.falseVariables, __typename,
          adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onUser = OnUser.fromJson(reader, adapterContext)
      }
      return CardQuery.User(
        __typename = __typename,
        onUser = onUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: CardQuery.User,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // The check mirrors fromJson: only a non-null onUser adds "id" and "username" to the user
      // object.
      if (value.onUser !== null) {
        OnUser.toJson(writer, value.onUser, adapterContext)
      }
    }
  }
}
