/*
 * Converts the register mutation's JSON response to and from the RegisterMutation model classes,
 * with one adapter object per selection set. Data reads the top-level createUser field through
 * CreateUser wrapped with obj(true). That wrapper buffers the object, so CreateUser can first find
 * __typename and then rewind and re-read the same fields for each fragment whose type condition
 * matches. OnUser, OnDuplicate and OnInvalidInput each read only their own fragment's fields, and
 * OnInvalidInput hands each list element to InputError. Writing mirrors reading, with fragment
 * fields written flat into the enclosing createUser object.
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
import se.misavex.shared.graphql.RegisterMutation
import se.misavex.shared.graphql.type.Invalidity
import se.misavex.shared.graphql.type.adapter.Invalidity_ResponseAdapter

object RegisterMutation_ResponseAdapter {
  object CreateUser : CompositeAdapter<RegisterMutation.CreateUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        RegisterMutation.CreateUser {
      var __typename: String? = null

      // Reads keys until selectName matches no listed name. Only __typename is captured here; the
      // fragment fields are read later, after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // Without __typename no fragment can be chosen, so parsing fails instead of returning an
      // object with no branch.
      if(__typename==null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each matching fragment re-reads the buffered object from the start
      var onUser: RegisterMutation.OnUser? = null
      // For a typename of "User" only this check passes, so onDuplicate and onInvalidInput stay
      // null. A typename matching none of the three leaves all fragments null and only __typename
      // set.
      if(possibleTypes("User").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        // Rewinding works only because Data reads this object through obj(true), which buffers it.
        // Without that buffering, the reader would already be past these fields.
        reader.rewind()
        onUser = OnUser.fromJson(reader, adapterContext)

      }
      var onDuplicate: RegisterMutation.OnDuplicate? = null
      if(possibleTypes("Duplicate").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDuplicate = OnDuplicate.fromJson(reader, adapterContext)

      }
      var onInvalidInput: RegisterMutation.OnInvalidInput? = null
      if(possibleTypes("InvalidInput").evaluate(adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onInvalidInput = OnInvalidInput.fromJson(reader, adapterContext)

      }
      return RegisterMutation.CreateUser(
        __typename = __typename,
        onUser = onUser,
        onDuplicate = onDuplicate,
        onInvalidInput = onInvalidInput
      )


    }

    override fun toJson(
      writer: JsonWriter,
      value: RegisterMutation.CreateUser,
      adapterContext: CompositeAdapterContext,
    ) {
      // There is no beginObject here because the obj wrapper in Data opens and closes the object.
      // __typename comes first, then each non-null fragment appends its own keys into the same
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)


      value.onUser?.let { OnUser.toJson(writer, it, adapterContext) }
      value.onDuplicate?.let { OnDuplicate.toJson(writer, it, adapterContext) }
      value.onInvalidInput?.let { OnInvalidInput.toJson(writer, it, adapterContext) }
    }
  }

  object OnUser : CompositeAdapter<RegisterMutation.OnUser> {
    /**
     * selectName returns the position of the matched name in this list, so "username" maps to
     * branch 0 and "id" to branch 1; reordering the list would swap the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("username", "id")


    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        RegisterMutation.OnUser {
      var username: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> username = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> id = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // Both fields are non-null in the model, so a response lacking username or id throws a
      // NullPointerException here.
      return RegisterMutation.OnUser(
        username = username!!,
        id = id!!
      )


    }

    override fun toJson(
      writer: JsonWriter,
      value: RegisterMutation.OnUser,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("username")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.username)


      writer.name("id")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)


    }
  }

  object OnDuplicate : CompositeAdapter<RegisterMutation.OnDuplicate> {
    val RESPONSE_NAMES: List<String> = listOf("msg")


    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        RegisterMutation.OnDuplicate {
      var msg: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg may be absent or JSON null, and either way the model gets null rather than
          // failing.
          0 -> msg = NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      return RegisterMutation.OnDuplicate(
        msg = msg
      )


    }

    override fun toJson(
      writer: JsonWriter,
      value: RegisterMutation.OnDuplicate,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)


    }
  }

  object OnInvalidInput : CompositeAdapter<RegisterMutation.OnInvalidInput> {
    val RESPONSE_NAMES: List<String> = listOf("inputErrors")


    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        RegisterMutation.OnInvalidInput {
      var inputErrors: List<RegisterMutation.InputError>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering suffices because InputError has no fragments to rewind
          // for. list() applies it to each array element in order.
          0 -> inputErrors = InputError.obj().list().fromJson(reader, adapterContext)
          else -> break
        }
      }

      return RegisterMutation.OnInvalidInput(
        inputErrors = inputErrors!!
      )


    }

    override fun toJson(
      writer: JsonWriter,
      value: RegisterMutation.OnInvalidInput,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("inputErrors")
      InputError.obj().list().toJson(writer, value.inputErrors, adapterContext)


    }
  }

  object InputError : CompositeAdapter<RegisterMutation.InputError> {
    val RESPONSE_NAMES: List<String> = listOf("argument", "invalidity")


    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        RegisterMutation.InputError {
      var argument: String? = null
      var invalidity: Invalidity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> argument = StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> invalidity = Invalidity_ResponseAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // A missing argument or invalidity throws here, since both are required by the model.
      return RegisterMutation.InputError(
        argument = argument!!,
        invalidity = invalidity!!
      )


    }

    override fun toJson(
      writer: JsonWriter,
      value: RegisterMutation.InputError,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("argument")
      StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.argument)


      writer.name("invalidity")
      Invalidity_ResponseAdapter.toJson(writer, CustomScalarAdapters.Empty, value.invalidity)


    }
  }

  object Data : CompositeAdapter<RegisterMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createUser")


    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        RegisterMutation.Data {
      var createUser: RegisterMutation.CreateUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole createUser object, which CreateUser needs in order to
          // rewind once per matching fragment.
          0 -> createUser = CreateUser.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }

      // createUser is non-null in the model, so a response without it throws here.
      return RegisterMutation.Data(
        createUser = createUser!!
      )


    }

    override fun toJson(
      writer: JsonWriter,
      value: RegisterMutation.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("createUser")
      // The same buffered wrapper is used for writing and supplies the surrounding object for
      // createUser.
      CreateUser.obj(true).toJson(writer, value.createUser, adapterContext)


    }
  }
}
