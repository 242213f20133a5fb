/*
 * Converts the JSON response of DeckQuery to and from its model classes, with one CompositeAdapter
 * object per selection. Data reads the single getDeck field and hands it to GetDeck. GetDeck first
 * reads __typename, then rewinds the reader and reads the same object again through OnError or
 * OnDeck, depending on that name. OnDeck passes its nested cards, tags and user objects to Cards,
 * Tags and User, which repeat the same read-typename-then-rewind pattern. Reading relies on the
 * buffered wrappers made by obj(true), because rewinding only works on a buffered object, and
 * writing emits each fragment's fields into the object that holds __typename.
 */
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import se.misavex.shared.graphql.DeckQuery
import se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
object DeckQuery_ResponseAdapter {

  object Data : CompositeAdapter<DeckQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getDeck")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckQuery.Data {
      var _getDeck: DeckQuery.GetDeck? = null
      // selectName returns the index of the matched key in RESPONSE_NAMES and skips keys not in
      // that list, so any other result means the object has ended and the loop breaks.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens and closes the braces of the getDeck object and buffers its contents,
          // which is what lets GetDeck.fromJson call reader.rewind() inside it.
          0 -> _getDeck = GetDeck.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      // If getDeck never appeared in the response, the !! throws NullPointerException rather than
      // building a Data without a deck.
      return DeckQuery.Data(
        getDeck = _getDeck!!
      )
    }

    override fun toJson(writer: JsonWriter, value: DeckQuery.Data, adapterContext: CompositeAdapterContext) {
      writer.name("getDeck")
      GetDeck.obj(true).toJson(writer, value.getDeck, adapterContext)
    }
  }

  object GetDeck : CompositeAdapter<DeckQuery.GetDeck> {
    /**
     * Only __typename is matched on this first pass, and every other key is skipped until the
     * rewind below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckQuery.GetDeck {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException before any fragment is tried,
      // because both branches below depend on it.
      check(__typename != null) {
        "__typename was not found"
      }
      var _onError: DeckQuery.OnError? = null
      // The two branches are checked independently. A __typename of NotFound makes this true and
      // leaves onDeck null, Deck skips this and fills onDeck, and a name in neither list leaves
      // both null but still returns a GetDeck.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(adapterContext.falseVariables, __typename!!, adapterContext.deferredFragmentIdentifiers, null)) {
        // Rewinding moves the reader back to the start of this buffered object, so OnError can
        // scan fields that were already skipped while looking for __typename.
        reader.rewind()
        _onError = OnError.fromJson(reader, adapterContext)
      }
      var _onDeck: DeckQuery.OnDeck? = null
      if (possibleTypes("Deck").evaluate(adapterContext.falseVariables, __typename!!, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onDeck = OnDeck.fromJson(reader, adapterContext)
      }
      return DeckQuery.GetDeck(
        __typename = __typename!!,
        onError = _onError,
        onDeck = _onDeck
      )
    }

    /**
     * Fragment fields are written flat into the same object as __typename, mirroring how fromJson
     * reads them from one object, and a fragment that is null is left out.
     */
    override fun toJson(writer: JsonWriter, value: DeckQuery.GetDeck, adapterContext: CompositeAdapterContext) {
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

  object OnError : CompositeAdapter<DeckQuery.OnError> {
    val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckQuery.OnError {
      var _msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable, so a null or absent msg gives an OnError whose msg is null instead of
          // an exception.
          0 -> _msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return DeckQuery.OnError(
        msg = _msg
      )
    }

    override fun toJson(writer: JsonWriter, value: DeckQuery.OnError, adapterContext: CompositeAdapterContext) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  object OnDeck : CompositeAdapter<DeckQuery.OnDeck> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "public", "cards", "tags", "user")

    /**
     * All six fields are required, and each !! below throws NullPointerException if its key was
     * absent. Keys may arrive in any order, because selectName matches by name.
     */
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckQuery.OnDeck {
      var _id: String? = null
      var _title: String? = null
      var _public: Boolean? = null
      var _cards: DeckQuery.Cards? = null
      var _tags: DeckQuery.Tags? = null
      var _user: DeckQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> _title = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          2 -> _public = BooleanAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          // Each nested object goes through obj(true), so its own adapter reads from a buffered
          // object and can rewind to read its fragment.
          3 -> _cards = Cards.obj(true).fromJson(reader, adapterContext)
          4 -> _tags = Tags.obj(true).fromJson(reader, adapterContext)
          5 -> _user = User.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      return DeckQuery.OnDeck(
        id = _id!!,
        title = _title!!,
        public = _public!!,
        cards = _cards!!,
        tags = _tags!!,
        user = _user!!
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, and obj(true) wraps cards, tags and user each in
     * their own JSON object.
     */
    override fun toJson(writer: JsonWriter, value: DeckQuery.OnDeck, adapterContext: CompositeAdapterContext) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.title)
      writer.name("public")
      BooleanAdapter.toJson(writer, CustomScalarAdapters.Empty, value.public)
      writer.name("cards")
      Cards.obj(true).toJson(writer, value.cards, adapterContext)
      writer.name("tags")
      Tags.obj(true).toJson(writer, value.tags, adapterContext)
      writer.name("user")
      User.obj(true).toJson(writer, value.user, adapterContext)
    }
  }

  object Cards : CompositeAdapter<DeckQuery.Cards> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckQuery.Cards {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Unlike GetDeck and Tags, this rewinds and parses the CardItem fragment without checking
      // __typename. A missing __typename only shows up at the !! below, after the fragment has
      // been read.
      reader.rewind()
      val cardItem = CardItemImpl_ResponseAdapter.CardItem.fromJson(reader, adapterContext)
      return DeckQuery.Cards(
        __typename = __typename!!,
        cardItem = cardItem
      )
    }

    override fun toJson(writer: JsonWriter, value: DeckQuery.Cards, adapterContext: CompositeAdapterContext) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // The CardItem fragment's fields follow __typename in the same object, so that reading it
      // back with rewind finds them together.
      CardItemImpl_ResponseAdapter.CardItem.toJson(writer, value.cardItem, adapterContext)
    }
  }

  object Tags : CompositeAdapter<DeckQuery.Tags> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckQuery.Tags {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      var _onTagList: DeckQuery.OnTagList? = null
      // Only a __typename of TagList fills onTagList, and any other name yields a Tags with
      // onTagList null.
      if (possibleTypes("TagList").evaluate(adapterContext.falseVariables, __typename!!, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onTagList = OnTagList.fromJson(reader, adapterContext)
      }
      return DeckQuery.Tags(
        __typename = __typename!!,
        onTagList = _onTagList
      )
    }

    override fun toJson(writer: JsonWriter, value: DeckQuery.Tags, adapterContext: CompositeAdapterContext) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onTagList != null) {
        OnTagList.toJson(writer, value.onTagList, adapterContext)
      }
    }
  }

  object OnTagList : CompositeAdapter<DeckQuery.OnTagList> {
    val RESPONSE_NAMES: List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckQuery.OnTagList {
      var _list: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is read with StringAdapter, so the result is a list of non-null Strings,
          // and a missing list key makes the !! below throw.
          0 -> _list = StringAdapter.list().fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return DeckQuery.OnTagList(
        list = _list!!
      )
    }

    override fun toJson(writer: JsonWriter, value: DeckQuery.OnTagList, adapterContext: CompositeAdapterContext) {
      writer.name("list")
      StringAdapter.list().toJson(writer, CustomScalarAdapters.Empty, value.list)
    }
  }

  object User : CompositeAdapter<DeckQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckQuery.User {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      var _onUser: DeckQuery.OnUser? = null
      // Only a __typename of User fills onUser, and any other name leaves onUser null while the
      // returned User still carries that name.
      if (possibleTypes("User").evaluate(adapterContext.falseVariables, __typename!!, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onUser = OnUser.fromJson(reader, adapterContext)
      }
      return DeckQuery.User(
        __typename = __typename!!,
        onUser = _onUser
      )
    }

    override fun toJson(writer: JsonWriter, value: DeckQuery.User, adapterContext: CompositeAdapterContext) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onUser != null) {
        OnUser.toJson(writer, value.onUser, adapterContext)
      }
    }
  }

  object OnUser : CompositeAdapter<DeckQuery.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "username")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckQuery.OnUser {
      var _id: String? = null
      var _username: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> _username = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // id and username are both required, and a key missing from the object makes its !! throw
      // NullPointerException.
      return DeckQuery.OnUser(
        id = _id!!,
        username = _username!!
      )
    }

    override fun toJson(writer: JsonWriter, value: DeckQuery.OnUser, adapterContext: CompositeAdapterContext) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("username")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.username)
    }
  }
}
