package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import se.misavex.shared.graphql.RemoveTagsFromDeckMutation

/**
 * Adapters for the response of RemoveTagsFromDeckMutation; each object reads and writes one
 * selection set of the result.
 */
object RemoveTagsFromDeckMutation_ResponseAdapter {
  /**
   * @link [com.apollographql.apollo3.api.CompositeAdapter] for [RemoveTagsFromDeckMutation.Data]
   */
  object Data : CompositeAdapter<RemoveTagsFromDeckMutation.Data> {
    /**
     * @param [reader] to read data from.
     * @param [adapterContext] to adapt type to.
     *
     * @return read from [reader] [RemoveTagsFromDeckMutation.Data] value.
     */
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): RemoveTagsFromDeckMutation.Data {
      var removeTagsFromDeck: RemoveTagsFromDeckMutation.RemoveTagsFromDeck? = null
      while (true) {
        // Branch indices follow RESPONSE_NAMES order; any other result from selectName ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered adapter lets RemoveTagsFromDeck rewind and read the same nested object
          // again for each fragment.
          0 -> removeTagsFromDeck = RemoveTagsFromDeck.obj(true).fromJson(reader, adapterContext)
          else ->  break
        }
      }
      // Throws NullPointerException if the response held no removeTagsFromDeck field.
      return RemoveTagsFromDeckMutation.Data(
        removeTagsFromDeck = removeTagsFromDeck!!
      )
    }

    /**
     * @param [writer] to write data to.
     * @param [value] to write to [writer].
     * @param [adapterContext] to adapt type in [value] to.
     */
    override fun toJson(
      writer: JsonWriter,
      `value`: RemoveTagsFromDeckMutation.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("removeTagsFromDeck")
      RemoveTagsFromDeck.obj(true).toJson(writer, value.removeTagsFromDeck, adapterContext)
    }

    /**
     * Order must match the when branches in fromJson; reordering changes which field each index
     * reads.
     */
    val RESPONSE_NAMES: List<String> = listOf("removeTagsFromDeck")
  }

  /**
   * @link [com.apollographql.apollo3.api.CompositeAdapter] for [RemoveTagsFromDeckMutation.OnDeck]
   */
  object OnDeck : CompositeAdapter<RemoveTagsFromDeckMutation.OnDeck> {
    /**
     * @param [reader] to read data from.
     * @param [adapterContext] to adapt type to.
     *
     * @return read from [reader] [RemoveTagsFromDeckMutation.OnDeck] value.
     */
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): RemoveTagsFromDeckMutation.OnDeck {
      var id: String? = null
      var tags: RemoveTagsFromDeckMutation.Tags? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> tags = Tags.obj(true).fromJson(reader, adapterContext)
          else ->  break
        }
      }
      // A missing id or tags throws NullPointerException rather than returning a partial OnDeck.
      return RemoveTagsFromDeckMutation.OnDeck(
        id = id!!,
        tags = tags!!
      )
    }

    /**
     * @param [writer] to write data to.
     * @param [value] to write to [writer].
     * @param [adapterContext] to adapt type in [value] to.
     */
    override fun toJson(
      writer: JsonWriter,
      `value`: RemoveTagsFromDeckMutation.OnDeck,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("tags")
      Tags.obj(true).toJson(writer, value.tags, adapterContext)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "tags")
  }

  /**
   * @link [com.apollographql.apollo3.api.CompositeAdapter] for [RemoveTagsFromDeckMutation.OnError]
   */
  object OnError : CompositeAdapter<RemoveTagsFromDeckMutation.OnError> {
    /**
     * @param [reader] to read data from.
     * @param [adapterContext] to adapt type to.
     *
     * @return read from [reader] [RemoveTagsFromDeckMutation.OnError] value.
     */
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): RemoveTagsFromDeckMutation.OnError {
      var msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable, so an absent or null msg yields OnError(msg = null) without failing.
          0 -> msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else ->  break
        }
      }
      return RemoveTagsFromDeckMutation.OnError(
        msg = msg
      )
    }

    /**
     * @param [writer] to write data to.
     * @param [value] to write to [writer].
     * @param [adapterContext] to adapt type in [value] to.
     */
    override fun toJson(
      writer: JsonWriter,
      `value`: RemoveTagsFromDeckMutation.OnError,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }

    val RESPONSE_NAMES: List<String> = listOf("msg")
  }

  /**
   * @link [com.apollographql.apollo3.api.CompositeAdapter] for [RemoveTagsFromDeckMutation.OnTagList]
   */
  object OnTagList : CompositeAdapter<RemoveTagsFromDeckMutation.OnTagList> {
    /**
     * @param [reader] to read data from.
     * @param [adapterContext] to adapt type to.
     *
     * @return read from [reader] [RemoveTagsFromDeckMutation.OnTagList] value.
     */
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): RemoveTagsFromDeckMutation.OnTagList {
      var list: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element must be a non-null string; the list itself is required below.
          0 -> list = ListAdapter(StringAdapter).fromJson(reader, CustomScalarAdapters.Empty)
          else ->  break
        }
      }
      return RemoveTagsFromDeckMutation.OnTagList(
        list = list!!
      )
    }

    /**
     * @param [writer] to write data to.
     * @param [value] to write to [writer].
     * @param [adapterContext] to adapt type in [value] to.
     */
    override fun toJson(
      writer: JsonWriter,
      `value`: RemoveTagsFromDeckMutation.OnTagList,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("list")
      ListAdapter(StringAdapter).toJson(writer, CustomScalarAdapters.Empty, value.list)
    }

    val RESPONSE_NAMES: List<String> = listOf("list")
  }

  /**
   * @link [com.apollographql.apollo3.api.CompositeAdapter] for [RemoveTagsFromDeckMutation.RemoveTagsFromDeck]
   */
  object RemoveTagsFromDeck : CompositeAdapter<RemoveTagsFromDeckMutation.RemoveTagsFromDeck> {
    /**
     * @param [reader] to read data from.
     * @param [adapterContext] to adapt type to.
     *
     * @return read from [reader] [RemoveTagsFromDeckMutation.RemoveTagsFromDeck] value.
     */
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): RemoveTagsFromDeckMutation.RemoveTagsFromDeck {
      // Only __typename is read in this pass; fragment fields are read after rewinding.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else ->  break
        }
      }

      // Without __typename no fragment can be chosen, so parsing stops with IllegalStateException.
      check(__typename != null) { "__typename was not found" }

      var onError: RemoveTagsFromDeckMutation.OnError? = null
      // The four error types share the msg fragment; for example __typename "NotFound" fills
      // onError and leaves onDeck null.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        // Returns to the start of this object so OnError reads its fields from the beginning, not
        // from after __typename.
        reader.rewind()
        onError = OnError.fromJson(reader, adapterContext)
      }

      var onDeck: RemoveTagsFromDeckMutation.OnDeck? = null
      // Checked independently of the error branch; a __typename matching neither list leaves both
      // fragments null.
      if (possibleTypes("Deck").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDeck = OnDeck.fromJson(reader, adapterContext)
      }

      return RemoveTagsFromDeckMutation.RemoveTagsFromDeck(__typename, onError, onDeck)
    }

    /**
     * @param [writer] to write data to.
     * @param [value] to write to [writer].
     * @param [adapterContext] to adapt type in [value] to.
     */
    override fun toJson(
      writer: JsonWriter,
      `value`: RemoveTagsFromDeckMutation.RemoveTagsFromDeck,
      adapterContext: CompositeAdapterContext,
    ) {
      // Fragment fields go into this same object after __typename, with no nested object, matching
      // how fromJson reads them.
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

      value.onError?.let { _value_ ->
        OnError.toJson(writer, _value_, adapterContext)
      }

      value.onDeck?.let { _value_ ->
        OnDeck.toJson(writer, _value_, adapterContext)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * @link [com.apollographql.apollo3.api.CompositeAdapter] for [RemoveTagsFromDeckMutation.Tags]
   */
  object Tags : CompositeAdapter<RemoveTagsFromDeckMutation.Tags> {
    /**
     * @param [reader] to read data from.
     * @param [adapterContext] to adapt type to.
     *
     * @return read from [reader] [RemoveTagsFromDeckMutation.Tags] value.
     */
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): RemoveTagsFromDeckMutation.Tags {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else ->  break
        }
      }

      // As in RemoveTagsFromDeck, __typename is required to decide whether the TagList fragment
      // applies.
      check(__typename != null) { "__typename was not found" }

      var onTagList: RemoveTagsFromDeckMutation.OnTagList? = null
      // Any __typename other than "TagList" leaves onTagList null.
      if (possibleTypes("TagList").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTagList = OnTagList.fromJson(reader, adapterContext)
      }

      return RemoveTagsFromDeckMutation.Tags(__typename, onTagList)
    }

    /**
     * @param [writer] to write data to.
     * @param [value] to write to [writer].
     * @param [adapterContext] to adapt type in [value] to.
     */
    override fun toJson(
      writer: JsonWriter,
      `value`: RemoveTagsFromDeckMutation.Tags,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

      value.onTagList?.let { _value_ ->
        OnTagList.toJson(writer, _value_, adapterContext)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
