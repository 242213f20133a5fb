/*
 * Converts the add-tags mutation's JSON response to and from AddTagToDeckMutation model objects.
 * Data reads addTagsToDeck through AddTagsToDeck, which reads __typename and then rereads the
 * buffered object with OnError for the four error types or OnDeck for Deck. OnDeck reads id plus a
 * nested tags object. Tags repeats the same type-name dispatch one level down and hands a TagList
 * to OnTagList for its string list. Each rewind depends on the enclosing obj(true) having buffered
 * that object.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import se.misavex.shared.graphql.AddTagToDeckMutation

public object AddTagToDeckMutation_ResponseAdapter {
  public object Data : CompositeAdapter<AddTagToDeckMutation.Data> {
    /**
     * When selectName returns -1 at the end of the object, the loop exits.
     */
    public val RESPONSE_NAMES: List<String> = listOf("addTagsToDeck")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddTagToDeckMutation.Data {
      var _addTagsToDeck: AddTagToDeckMutation.AddTagsToDeck? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering here lets AddTagsToDeck rewind over this object once for each fragment
          // check.
          0 -> _addTagsToDeck = AddTagsToDeck.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      // A missing addTagsToDeck key throws a NullPointerException at the !!.
      return AddTagToDeckMutation.Data(_addTagsToDeck!!)
    }

    override fun toJson(writer: JsonWriter, value: AddTagToDeckMutation.Data, adapterContext:
        CompositeAdapterContext) {
      writer.name("addTagsToDeck")
      AddTagsToDeck.obj(true).toJson(writer, value.addTagsToDeck, adapterContext)
    }
  }

  public object AddTagsToDeck : CompositeAdapter<AddTagToDeckMutation.AddTagsToDeck> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddTagToDeckMutation.AddTagsToDeck {
      var __typename: String? = null
      // At most one of these is filled, because the error list and Deck have no type name in
      // common.
      var _onDeck: AddTagToDeckMutation.OnDeck? = null
      var _onError: AddTagToDeckMutation.OnError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Fragment choice rests on the type name, so an object without it fails here instead of
      // producing an empty result.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // For example, a __typename of Unauthorized sets onError from msg and leaves onDeck null.
      if (possibleTypes("Duplicate", "InvalidInput",
          "NotFound", "Unauthorized").evaluate(adapterContext.falseVariables, __typename,
          adapterContext.deferredFragmentIdentifiers, null)) {
        // The loop above has already read to the end of the object, so the reader goes back to the
        // start before OnError reads msg.
        reader.rewind()
        _onError = OnError.fromJson(reader, adapterContext)
      }
      // A __typename of Deck fills only onDeck, and a type name in neither list leaves both
      // fragments null.
      if (possibleTypes("Deck").evaluate(
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        _onDeck = OnDeck.fromJson(reader, adapterContext)
      }
      return AddTagToDeckMutation.AddTagsToDeck(
        __typename = __typename,
        onError = _onError,
        onDeck = _onDeck
      )
    }

    override fun toJson(writer: JsonWriter, value: AddTagToDeckMutation.AddTagsToDeck, adapterContext:
        CompositeAdapterContext) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // Fragment fields go into the same object as __typename, mirroring how fromJson reads them
      // back.
      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, value.onDeck, adapterContext)
      }
    }
  }

  public object OnError : CompositeAdapter<AddTagToDeckMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddTagToDeckMutation.OnError {
      var _msg: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return AddTagToDeckMutation.OnError(_msg)
    }

    override fun toJson(writer: JsonWriter, value: AddTagToDeckMutation.OnError, adapterContext:
        CompositeAdapterContext) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  public object OnDeck : CompositeAdapter<AddTagToDeckMutation.OnDeck> {
    /**
     * The key order here fixes the indexes: 0 is id and 1 is tags.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "tags")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddTagToDeckMutation.OnDeck {
      var _id: String? = null
      var _tags: AddTagToDeckMutation.Tags? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          // tags is a nested polymorphic object, so it is buffered for the rewind inside
          // Tags.fromJson.
          1 -> _tags = Tags.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      // id and tags are both required, so a Deck object missing either one throws a
      // NullPointerException.
      return AddTagToDeckMutation.OnDeck(_id!!, _tags!!)
    }

    override fun toJson(writer: JsonWriter, value: AddTagToDeckMutation.OnDeck, adapterContext:
        CompositeAdapterContext) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("tags")
      Tags.obj(true).toJson(writer, value.tags, adapterContext)
    }
  }

  public object Tags : CompositeAdapter<AddTagToDeckMutation.Tags> {
    /**
     * Only __typename is selected here. OnTagList picks up list after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddTagToDeckMutation.Tags {
      var __typename: String? = null
      var _onTagList: AddTagToDeckMutation.OnTagList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Tags cannot pick a fragment without a type name, so a missing one fails here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Only TagList has a fragment at this level. Any other type name keeps onTagList null while
      // still recording __typename.
      if (possibleTypes("TagList").evaluate(
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        // The preceding loop skipped list while scanning for __typename, so the reader restarts
        // the buffered tags object.
        reader.rewind()
        _onTagList = OnTagList.fromJson(reader, adapterContext)
      }
      return AddTagToDeckMutation.Tags(
        __typename = __typename,
        onTagList = _onTagList
      )
    }

    override fun toJson(writer: JsonWriter, value: AddTagToDeckMutation.Tags, adapterContext:
        CompositeAdapterContext) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // When onTagList is null, only __typename is written for tags.
      if (value.onTagList != null) {
        OnTagList.toJson(writer, value.onTagList, adapterContext)
      }
    }
  }

  public object OnTagList : CompositeAdapter<AddTagToDeckMutation.OnTagList> {
    public val RESPONSE_NAMES: List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AddTagToDeckMutation.OnTagList {
      var _list: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element must be a non-null string, and an empty JSON array gives an empty list.
          0 -> _list = StringAdapter.list().fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // A TagList object without list throws a NullPointerException here.
      return AddTagToDeckMutation.OnTagList(_list!!)
    }

    override fun toJson(writer: JsonWriter, value: AddTagToDeckMutation.OnTagList, adapterContext:
        CompositeAdapterContext) {
      writer.name("list")
      // The list is written with the same string-list adapter used to read it, so the data
      // round-trips unchanged.
      StringAdapter.list().toJson(writer, CustomScalarAdapters.Empty, value.list)
    }
  }
}
