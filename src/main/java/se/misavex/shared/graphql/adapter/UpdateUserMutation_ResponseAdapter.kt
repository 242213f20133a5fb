/*
 * Converts the JSON response of the UpdateUser mutation to and from its Kotlin model. Data reads
 * the single updateUser field through the UpdateUser adapter. That adapter first finds __typename,
 * then for each inline fragment whose type condition matches it rewinds the object and lets that
 * fragment's adapter pick out the fields it needs. InputError reads one entry of the inputErrors
 * list and passes the invalidity value to Invalidity_ResponseAdapter. Writing follows the same
 * path: it emits __typename and then the fields of each fragment that is set.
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

import se.misavex.shared.graphql.UpdateUserMutation
import se.misavex.shared.graphql.type.Invalidity
import se.misavex.shared.graphql.type.adapter.Invalidity_ResponseAdapter

public object UpdateUserMutation_ResponseAdapter {
  public object Data: CompositeAdapter<UpdateUserMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("updateUser")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateUserMutation.Data {
      var _updateUser: UpdateUserMutation.UpdateUser? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the updateUser object so the UpdateUser adapter can rewind it once
          // for every fragment whose condition matches; without buffering those rewinds would have
          // nothing to go back to.
          0 -> _updateUser = UpdateUser.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }

      // A response without updateUser leaves the local null, and the !! then throws
      // NullPointerException.
      return UpdateUserMutation.Data(
        updateUser = _updateUser!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: UpdateUserMutation.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("updateUser")
      UpdateUser.obj(true).toJson(writer,
          value.updateUser, adapterContext)
    }
  }

  public object UpdateUser: CompositeAdapter<UpdateUserMutation.UpdateUser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateUserMutation.UpdateUser {
      var _onUser: UpdateUserMutation.OnUser? = null
      var __typename: String? = null

      // Only __typename is taken in this first pass; the fragment fields are read later from the
      // rewound object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Every fragment condition below depends on __typename, so a missing one fails here with
      // IllegalStateException instead of yielding a model with every fragment null.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching fragment re-reads the same object from the start
      val _onDuplicate: UpdateUserMutation.OnDuplicate?
      if (possibleTypes("Duplicate").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onDuplicate = OnDuplicate.fromJson(reader, adapterContext)
      } else {
        _onDuplicate = null
      }

      val _onInvalidInput: UpdateUserMutation.OnInvalidInput?
      if (possibleTypes("InvalidInput").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onInvalidInput = OnInvalidInput.fromJson(reader, adapterContext)
      } else {
        _onInvalidInput = null
      }

      val _onError: UpdateUserMutation.OnError?
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onError = OnError.fromJson(reader, adapterContext)
      } else {
        _onError = null
      }

      // _onUser is declared at the top and stays null unless __typename is "User"; a User result
      // leaves all three error fragments null.
      if (possibleTypes("User").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onUser = OnUser.fromJson(reader, adapterContext)
      }

      return UpdateUserMutation.UpdateUser(
        __typename = __typename!!,
        onDuplicate = _onDuplicate,
        onInvalidInput = _onInvalidInput,
        onError = _onError,
        onUser = _onUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: UpdateUserMutation.UpdateUser,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // Each fragment that is set writes its fields directly into the current object, next to
      // __typename, so the fragments are flattened back into one JSON object.
      value.onDuplicate?.let{ OnDuplicate.toJson(writer, it, adapterContext) }
      value.onInvalidInput?.let{ OnInvalidInput.toJson(writer, it, adapterContext) }
      value.onError?.let{ OnError.toJson(writer, it, adapterContext) }
      value.onUser?.let{ OnUser.toJson(writer, it, adapterContext) }
    }
  }

  public object OnDuplicate: CompositeAdapter<UpdateUserMutation.OnDuplicate> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateUserMutation.OnDuplicate {
      var _msg: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, and a missing msg also leaves _msg null, so
          // the two cases can't be told apart after reading.
          0 -> _msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      return UpdateUserMutation.OnDuplicate(
        msg = _msg
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: UpdateUserMutation.OnDuplicate,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  public object OnInvalidInput: CompositeAdapter<UpdateUserMutation.OnInvalidInput> {
    public val RESPONSE_NAMES: List<String> = listOf("inputErrors")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateUserMutation.OnInvalidInput {
      var _inputErrors: List<UpdateUserMutation.InputError>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element of the inputErrors array is read as an object through InputError; obj()
          // is unbuffered here because InputError never rewinds.
          0 -> _inputErrors = InputError.obj().list().fromJson(reader, adapterContext)
          else -> break
        }
      }
      // inputErrors is required, so a missing field throws NullPointerException here; an empty
      // array gives an empty list.
      return UpdateUserMutation.OnInvalidInput(
        inputErrors = _inputErrors!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: UpdateUserMutation.OnInvalidInput,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("inputErrors")
      InputError.obj().list().toJson(writer, value.inputErrors, adapterContext)
    }
  }

  public object OnError: CompositeAdapter<UpdateUserMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateUserMutation.OnError {
      var _msg: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      return UpdateUserMutation.OnError(
        msg = _msg
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: UpdateUserMutation.OnError,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }

  public object InputError: CompositeAdapter<UpdateUserMutation.InputError> {
    /**
     * selectName returns a position in this list, so index 0 means argument and index 1 means
     * invalidity in the when below; reordering the list needs the branches changed too.
     */
    public val RESPONSE_NAMES: List<String> = listOf("argument", "invalidity")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateUserMutation.InputError {
      var _argument: String? = null
      var _invalidity: Invalidity? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _argument = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> _invalidity = Invalidity_ResponseAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Both fields are required, so if either is missing from the entry the !! throws
      // NullPointerException.
      return UpdateUserMutation.InputError(
        argument = _argument!!,
        invalidity = _invalidity!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: UpdateUserMutation.InputError,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("argument")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.argument)

      writer.name("invalidity")
      // The enum value goes through Invalidity_ResponseAdapter, the same adapter used for reading,
      // so both directions handle it the same way.
      Invalidity_ResponseAdapter.toJson(writer, CustomScalarAdapters.Empty,
          value.invalidity)
    }
  }

  public object OnUser: CompositeAdapter<UpdateUserMutation.OnUser> {
    public val RESPONSE_NAMES: List<String> = listOf("username", "id")

    public override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UpdateUserMutation.OnUser {
      var _username: String? = null
      var _id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _username = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> _id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // username and id are both required, so a User result missing either one throws
      // NullPointerException here.
      return UpdateUserMutation.OnUser(
        username = _username!!,
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      value: UpdateUserMutation.OnUser,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("username")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.username)

      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }
}
