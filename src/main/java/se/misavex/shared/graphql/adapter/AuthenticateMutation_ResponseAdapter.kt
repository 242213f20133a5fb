/*
 * Converts the JSON response of the authenticate mutation to and from AuthenticateMutation
 * objects. Data passes the authenticate object to Authenticate, which reads __typename and then
 * checks it against two type sets. AuthPayload leads to OnAuthPayload, which yields a token and a
 * User; the Duplicate, InvalidInput, NotFound and Unauthorized types lead to OnError, which yields
 * a msg. Each matching check rewinds the buffered object and parses it again, so one JSON object
 * supplies both the type name and the fragment fields.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveRedundantQualifierName",
  "UNUSED_VARIABLE",
  "IMPLICIT_CAST_TO_ANY",
  "USELESS_CAST",
  "UNCHECKED_CAST",
  "ConstPropertyName"
)

package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.AuthenticateMutation

object AuthenticateMutation_ResponseAdapter {
  

  object Data : CompositeAdapter<AuthenticateMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "authenticate"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AuthenticateMutation.Data {
      var authenticate: AuthenticateMutation.Authenticate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the authenticate object, which the rewind calls in Authenticate
          // need; a missing authenticate field fails at the !! below.
          0 -> authenticate = Authenticate.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      return AuthenticateMutation.Data(
        authenticate = authenticate!!
      )
    }

    override fun toJson(writer: JsonWriter, value: AuthenticateMutation.Data, adapterContext: CompositeAdapterContext) {
      writer.name("authenticate")
      Authenticate.obj(true).toJson(writer, value.authenticate, adapterContext)
    }
  }

  /**
   * Type-dispatching adapter: a result object carries __typename plus at most one of onAuthPayload
   * and onError, since the two type lists checked below share no name.
   */
  object Authenticate : CompositeAdapter<AuthenticateMutation.Authenticate> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AuthenticateMutation.Authenticate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }

      // Example: __typename "AuthPayload" makes this check true and the next one false, so
      // onAuthPayload gets the token and user and onError stays null.
      var onAuthPayload: AuthenticateMutation.OnAuthPayload? = null
      if (BooleanExpressions.evaluate(
                  BooleanExpressions.possibleTypes("AuthPayload"),
                  adapterContext.falseVariables,
                  __typename,
                  adapterContext.deferredFragmentIdentifiers,
                  null
              )) {
        reader.rewind()
        onAuthPayload = OnAuthPayload.fromJson(reader, adapterContext)
      }

      // Example: __typename "NotFound" skips the payload branch and lands here, giving onError
      // with the server's msg. A type in neither list leaves both fragments null without throwing.
      var onError: AuthenticateMutation.OnError? = null
      if (BooleanExpressions.evaluate(
                  BooleanExpressions.possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized"),
                  adapterContext.falseVariables,
                  __typename,
                  adapterContext.deferredFragmentIdentifiers,
                  null
              )) {
        // The reader has to go back to the start of the buffered object because the earlier pass,
        // and possibly the payload pass, have already read past these fields.
        reader.rewind()
        onError = OnError.fromJson(reader, adapterContext)
      }
      return AuthenticateMutation.Authenticate(
        __typename = __typename,
        onAuthPayload = onAuthPayload,
        onError = onError
      )
    }

    /**
     * Each non-null fragment writes its fields into the same object after __typename, so a round
     * trip gives back the flat shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: AuthenticateMutation.Authenticate, adapterContext: CompositeAdapterContext) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onAuthPayload != null) {
        OnAuthPayload.toJson(writer, value.onAuthPayload, adapterContext)
      }
      if (value.onError != null) {
        OnError.toJson(writer, value.onError, adapterContext)
      }
    }
  }

  object OnAuthPayload : CompositeAdapter<AuthenticateMutation.OnAuthPayload> {
    val RESPONSE_NAMES: List<String> = listOf(
      "token",
      "user"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AuthenticateMutation.OnAuthPayload {
      var token: String? = null
      var user: AuthenticateMutation.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          // user is a nested object read with obj() without buffering, because User reads its
          // fields in one pass and never rewinds.
          1 -> user = User.obj().fromJson(reader, adapterContext)
          else -> break
        }
      }
      // token and user are both required here; an AuthPayload response that lacks either one fails
      // with a NullPointerException.
      return AuthenticateMutation.OnAuthPayload(
        token = token!!,
        user = user!!
      )
    }

    override fun toJson(writer: JsonWriter, value: AuthenticateMutation.OnAuthPayload, adapterContext: CompositeAdapterContext) {
      writer.name("token")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.token)
      writer.name("user")
      User.obj().toJson(writer, value.user, adapterContext)
    }
  }

  /**
   * Field order in the JSON doesn't matter: selectName matches by name, and each index fills one
   * local. All three fields are required at the !! checks below.
   */
  object User : CompositeAdapter<AuthenticateMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf(
      "username",
      "id",
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AuthenticateMutation.User {
      var username: String? = null
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> username = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          2 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return AuthenticateMutation.User(
        username = username!!,
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, value: AuthenticateMutation.User, adapterContext: CompositeAdapterContext) {
      writer.name("username")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.username)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
    }
  }

  object OnError : CompositeAdapter<AuthenticateMutation.OnError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "msg"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AuthenticateMutation.OnError {
      var msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable, so a null or absent msg gives an OnError with msg null instead of an
          // exception.
          0 -> msg = Adapters.NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return AuthenticateMutation.OnError(
        msg = msg
      )
    }

    /**
     * Writes msg even when it is null, so the output object always has the key.
     */
    override fun toJson(writer: JsonWriter, value: AuthenticateMutation.OnError, adapterContext: CompositeAdapterContext) {
      writer.name("msg")
      Adapters.NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
    }
  }
}
