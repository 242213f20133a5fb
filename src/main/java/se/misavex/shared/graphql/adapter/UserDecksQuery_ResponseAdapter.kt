/*
 * Converts the JSON response of UserDecksQuery to and from its generated model classes, one Apollo
 * CompositeAdapter per selection. Reading starts at Data and walks down through getUser to the
 * user's decks, each deck's entries, and their progress and card counts. Objects that carry type
 * conditions read __typename first. They then rewind the reader and read the same object again for
 * each fragment whose type matches, so their parent must read them through a buffered obj(true)
 * adapter. Required fields are asserted with !!, so a missing field throws NullPointerException,
 * while a missing __typename on a fragment-bearing object throws IllegalStateException. On write,
 * each toJson emits its fields in a fixed order and merges fragment fields into the enclosing
 * object.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import se.misavex.shared.graphql.UserDecksQuery

object UserDecksQuery_ResponseAdapter {
  /**
   * Reads and writes the top-level data object, whose single field is getUser.
   */
  object Data : CompositeAdapter<UserDecksQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so the when branches below depend
     * on this order. Reordering the list without the branches would put values into the wrong
     * variables.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("getUser")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.Data {
      var _getUser: UserDecksQuery.GetUser? = null
      // Each pass asks selectName for the index of the next field in RESPONSE_NAMES, and any other
      // result ends the loop. Fields may therefore arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Passing true to obj buffers the nested object. GetUser can then rewind it and read it
          // again for each fragment.
          0 -> _getUser = GetUser.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      // getUser is required: if the response lacks it, !! throws NullPointerException and no Data
      // is built.
      return UserDecksQuery.Data(
              getUser = _getUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("getUser")
      // Writing uses the same buffered adapter as reading. GetUser.toJson then writes __typename
      // and any fragment fields into this one object.
      GetUser.obj(true).toJson(writer, value.getUser, adapterContext)
    }
  }

  /**
   * Decodes getUser as a choice between a User and one of several error types, picked by
   * __typename. The fields of each matching branch are read from the same JSON object.
   */
  object GetUser : CompositeAdapter<UserDecksQuery.GetUser> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.GetUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Fragment matching needs the type name, so an object without __typename fails here, before
      // any fragment is read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var _onUser: UserDecksQuery.OnUser? = null

      // evaluate is true when __typename is one of the listed possible types; the context's false
      // variables and deferred fragment identifiers are passed along as the expression's other
      // inputs. For __typename "User", only onUser is filled and onError stays null.
      if (BooleanExpressions.evaluate(
          BooleanExpressions.possibleTypes("User"),
          adapterContext.falseVariables,
          __typename,
          adapterContext.deferredFragmentIdentifiers,
          null
        )
      ) {
        // The loop above has already consumed the object, so the reader goes back to its start and
        // OnUser picks its own fields, userDecks and id, out of the same object.
        reader.rewind()
        _onUser = OnUser.fromJson(reader, adapterContext)
      }
      var _onError: UserDecksQuery.OnError? = null

      // Any of these four type names fills onError instead, so "Unauthorized" gives onUser null
      // and onError holding its msg. A type name in neither list leaves both branches null without
      // an error.
      if (BooleanExpressions.evaluate(
          BooleanExpressions.possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized"),
          adapterContext.falseVariables,
          __typename,
          adapterContext.deferredFragmentIdentifiers,
          null
        )
      ) {
        reader.rewind()
        _onError = OnError.fromJson(reader, adapterContext)
      }
      return UserDecksQuery.GetUser(
              __typename = __typename,
              onUser = _onUser,
              onError = _onError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.GetUser,
      adapterContext: CompositeAdapterContext,
    ) {
      // Fragment fields are written without a name of their own, so they land in the same object
      // as __typename, matching how fromJson reread that object.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // Only non-null branches are written; a value with both branches null produces an object
      // holding just __typename.
      if (value.onUser != null) {
        OnUser.toJson(writer, value.onUser, adapterContext)
      }

      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
    }
  }

  /**
   * Reads the User branch of getUser: its deck result and its id.
   */
  object OnUser : CompositeAdapter<UserDecksQuery.OnUser> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("userDecks", "id")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.OnUser {
      var _userDecks: UserDecksQuery.UserDecks? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userDecks = UserDecks.obj(true).fromJson(reader, adapterContext)
          1 -> _id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Both fields are required. A User object missing either one makes !! throw instead of
      // returning a partial OnUser.
      return UserDecksQuery.OnUser(
              userDecks = _userDecks!!,
              id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.OnUser,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("userDecks")
      UserDecks.obj(true).toJson(writer, value.userDecks, adapterContext)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }

  /**
   * Uses the same typename-then-rewind scheme as GetUser. "DeckList" fills onDeckList, "NotFound"
   * fills onNotFound, and any other type name leaves both null.
   */
  object UserDecks : CompositeAdapter<UserDecksQuery.UserDecks> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.UserDecks {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var _onDeckList: UserDecksQuery.OnDeckList? = null

      if (BooleanExpressions.evaluate(
          BooleanExpressions.possibleTypes("DeckList"),
          adapterContext.falseVariables,
          __typename,
          adapterContext.deferredFragmentIdentifiers,
          null
        )
      ) {
        // This only works because OnUser read userDecks through a buffered UserDecks.obj(true).
        reader.rewind()
        // OnDeckList skips __typename and reads list and hasNext from the rewound object.
        _onDeckList = OnDeckList.fromJson(reader, adapterContext)
      }
      var _onNotFound: UserDecksQuery.OnNotFound? = null

      if (BooleanExpressions.evaluate(
          BooleanExpressions.possibleTypes("NotFound"),
          adapterContext.falseVariables,
          __typename,
          adapterContext.deferredFragmentIdentifiers,
          null
        )
      ) {
        reader.rewind()
        // The same object is read once more, this time for msg, and only when the type name is
        // "NotFound".
        _onNotFound = OnNotFound.fromJson(reader, adapterContext)
      }
      return UserDecksQuery.UserDecks(
              __typename = __typename,
              onDeckList = _onDeckList,
              onNotFound = _onNotFound
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.UserDecks,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onDeckList != null) {
        OnDeckList.toJson(writer, value.onDeckList, adapterContext)
      }

      if (value.onNotFound != null) {
        OnNotFound.toJson(writer, value.onNotFound, adapterContext)
      }
    }
  }

  /**
   * Reads one page of decks: the list of entries plus the hasNext flag.
   */
  object OnDeckList : CompositeAdapter<UserDecksQuery.OnDeckList> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list", "hasNext")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.OnDeckList {
      var _list: kotlin.collections.List<UserDecksQuery.List>? = null
      var _hasNext: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // List.obj() is unbuffered because List has no fragments and never rewinds. list() wraps
          // it so that a JSON array is read element by element.
          0 -> _list = List.obj().list().fromJson(reader, adapterContext)
          1 -> _hasNext = Adapters.BooleanAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // An empty array gives an empty list, but a missing list or hasNext makes !! throw.
      return UserDecksQuery.OnDeckList(
              list = _list!!,
              hasNext = _hasNext!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.OnDeckList,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("list")
      // Writes the entries as a JSON array in list order, using the same wrapped adapter as
      // reading.
      List.obj().list().toJson(writer, value.list, adapterContext)
      writer.name("hasNext")
      Adapters.BooleanAdapter.toJson(writer, CustomScalarAdapters.Empty, value.hasNext)
    }
  }

  /**
   * Reads one deck entry. Here __typename is an ordinary required field rather than a fragment
   * selector, so its absence throws NullPointerException, not IllegalStateException.
   */
  object List : CompositeAdapter<UserDecksQuery.List> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "title", "progress", "cardCount",
        "__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.List {
      var _id: String? = null
      var _title: String? = null
      var _progress: UserDecksQuery.Progress? = null
      var _cardCount: UserDecksQuery.CardCount? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> _title = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          // progress and cardCount are read buffered because Progress and CardCount rewind their
          // object to match the ReturnInteger fragment.
          2 -> _progress = Progress.obj(true).fromJson(reader, adapterContext)
          3 -> _cardCount = CardCount.obj(true).fromJson(reader, adapterContext)
          4 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // All five fields are required; any one missing from an entry fails the whole deck list.
      return UserDecksQuery.List(
              id = _id!!,
              title = _title!!,
              progress = _progress!!,
              cardCount = _cardCount!!,
              __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.List,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.title)
      writer.name("progress")
      Progress.obj(true).toJson(writer, value.progress, adapterContext)
      writer.name("cardCount")
      CardCount.obj(true).toJson(writer, value.cardCount, adapterContext)
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
    }
  }

  /**
   * Reads a progress value guarded by a type condition. For example,
   * {"__typename":"ReturnInteger","value":3} gives a Progress whose onReturnInteger.value is 3,
   * while any other type name gives onReturnInteger null.
   */
  object Progress : CompositeAdapter<UserDecksQuery.Progress> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.Progress {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var _onReturnInteger: UserDecksQuery.OnReturnInteger? = null

      if (BooleanExpressions.evaluate(
          BooleanExpressions.possibleTypes("ReturnInteger"),
          adapterContext.falseVariables,
          __typename,
          adapterContext.deferredFragmentIdentifiers,
          null
        )
      ) {
        reader.rewind()
        _onReturnInteger = OnReturnInteger.fromJson(reader, adapterContext)
      }
      return UserDecksQuery.Progress(
              __typename = __typename,
              onReturnInteger = _onReturnInteger
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.Progress,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onReturnInteger != null) {
        OnReturnInteger.toJson(writer, value.onReturnInteger, adapterContext)
      }

    }
  }

  /**
   * Reads the ReturnInteger fragment of Progress. value is required and goes through IntAdapter,
   * so a missing value throws at !!.
   */
  object OnReturnInteger : CompositeAdapter<UserDecksQuery.OnReturnInteger> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.OnReturnInteger {
      var _value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = Adapters.IntAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return UserDecksQuery.OnReturnInteger(
              value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.OnReturnInteger,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("value")
      Adapters.IntAdapter.toJson(writer, CustomScalarAdapters.Empty, value.value)
    }
  }

  /**
   * Has the same shape as Progress but stores its fragment as OnReturnInteger1, a separate model
   * class, so the two fragment adapters are not interchangeable.
   */
  object CardCount : CompositeAdapter<UserDecksQuery.CardCount> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.CardCount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var _onReturnInteger: UserDecksQuery.OnReturnInteger1? = null

      // Matches the same "ReturnInteger" type as Progress; only the adapter and model class that
      // receive the value differ.
      if (BooleanExpressions.evaluate(
          BooleanExpressions.possibleTypes("ReturnInteger"),
          adapterContext.falseVariables,
          __typename,
          adapterContext.deferredFragmentIdentifiers,
          null
        )
      ) {
        reader.rewind()
        _onReturnInteger = OnReturnInteger1.fromJson(reader, adapterContext)
      }
      return UserDecksQuery.CardCount(
              __typename = __typename,
              onReturnInteger = _onReturnInteger
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.CardCount,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onReturnInteger != null) {
        OnReturnInteger1.toJson(writer, value.onReturnInteger, adapterContext)
      }

    }
  }

  /**
   * Reads the ReturnInteger fragment of CardCount. Like OnReturnInteger, it needs a value field,
   * or !! throws.
   */
  object OnReturnInteger1 : CompositeAdapter<UserDecksQuery.OnReturnInteger1> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.OnReturnInteger1 {
      var _value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = Adapters.IntAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return UserDecksQuery.OnReturnInteger1(
              value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.OnReturnInteger1,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("value")
      Adapters.IntAdapter.toJson(writer, CustomScalarAdapters.Empty, value.value)
    }
  }

  /**
   * Reads the NotFound branch of userDecks. msg is nullable, so a null or absent msg gives null
   * instead of failing.
   */
  object OnNotFound : CompositeAdapter<UserDecksQuery.OnNotFound> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.OnNotFound {
      var _msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used for
          // required fields.
          0 -> _msg = Adapters.NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return UserDecksQuery.OnNotFound(
              msg = _msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.OnNotFound,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      Adapters.NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  /**
   * Has the same shape as OnNotFound but serves GetUser's error branch, which covers all four
   * error type names.
   */
  object OnError : CompositeAdapter<UserDecksQuery.OnError> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserDecksQuery.OnError {
      var _msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _msg = Adapters.NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return UserDecksQuery.OnError(
              msg = _msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserDecksQuery.OnError,
      adapterContext: CompositeAdapterContext,
    ) {
      // A null msg is written as a JSON null value rather than being left out, so the key is
      // always present.
      writer.name("msg")
      Adapters.NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }
}
