/*
 * Converts the UserNumbersQuery JSON response to and from its model classes, with one adapter
 * object for each level of the selection. Reading starts at Data and descends into GetUser, which
 * first reads only __typename. When the type is User, GetUser rewinds and reads the same object
 * again through OnUser. UserCardCount and UserDeckCount do the same for ReturnInteger through
 * OnReturnInteger and OnReturnInteger1. These rewinds depend on the parent passing each object
 * through obj(true), which buffers it, and writing mirrors this by placing fragment fields flat in
 * the same JSON object as __typename.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.UserNumbersQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType")
object UserNumbersQuery_ResponseAdapter {
  /**
   * Root adapter: getUser is the only field it reads, and a response without getUser fails at the
   * !! below with a NullPointerException.
   */
  object Data : CompositeAdapter<UserNumbersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getUser"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): UserNumbersQuery.Data {
      var getUser: UserNumbersQuery.GetUser? = null
      while (true) {
        // The loop only ends through the else branch, so it runs until selectName gives back
        // anything other than 0, the index of getUser in RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps GetUser so its JSON object is buffered, which is what lets
          // GetUser.fromJson call reader.rewind() and read the same object twice.
          0 -> getUser = GetUser.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      return UserNumbersQuery.Data(
        getUser = getUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserNumbersQuery.Data,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("getUser")
      // Uses the same obj(true) wrapper as fromJson, so the wrapper, not GetUser, opens and closes
      // the nested object around its fields.
      GetUser.obj(true).toJson(writer, value.getUser, adapterContext)
    }
  }

  /**
   * Reads userCardCount in two passes: first only __typename, then, if the type is ReturnInteger,
   * a rewind and a second pass through OnReturnInteger to get value.
   */
  object UserCardCount : CompositeAdapter<UserNumbersQuery.UserCardCount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): UserNumbersQuery.UserCardCount {
      var __typename: String? = null
      // Stays null for any __typename other than ReturnInteger, and the model keeps that null.
      var onReturnInteger: UserNumbersQuery.OnReturnInteger? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Without __typename there is no way to choose the fragment, so parsing stops here with an
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // With __typename "ReturnInteger" the fragment is read; with "User" or any other name the
      // test is false and onReturnInteger stays null.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("ReturnInteger"), adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        // Moves the reader back to the start of this object so OnReturnInteger can pick up value,
        // which the first pass did not read; this works because OnUser reads userCardCount through
        // obj(true).
        reader.rewind()
        onReturnInteger = OnReturnInteger.fromJson(reader, adapterContext)
      }
      return UserNumbersQuery.UserCardCount(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserNumbersQuery.UserCardCount,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // The fragment writes value into the same object as __typename, with no name of its own,
      // which is the flat shape fromJson reads back.
      if (value.onReturnInteger != null) {
        OnReturnInteger.toJson(writer, value.onReturnInteger, adapterContext)
      }
    }
  }

  /**
   * Same two-pass read as UserCardCount, but it builds the separate OnReturnInteger1 model held by
   * userDeckCount.
   */
  object UserDeckCount : CompositeAdapter<UserNumbersQuery.UserDeckCount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): UserNumbersQuery.UserDeckCount {
      var __typename: String? = null
      var onReturnInteger: UserNumbersQuery.OnReturnInteger1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("ReturnInteger"), adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        // The rewind relies on OnUser wrapping userDeckCount with obj(true).
        reader.rewind()
        onReturnInteger = OnReturnInteger1.fromJson(reader, adapterContext)
      }
      return UserNumbersQuery.UserDeckCount(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserNumbersQuery.UserDeckCount,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onReturnInteger != null) {
        OnReturnInteger1.toJson(writer, value.onReturnInteger, adapterContext)
      }
    }
  }

  /**
   * Second-pass reader for userCardCount: it sees the whole object again but keeps only value.
   */
  object OnReturnInteger : CompositeAdapter<UserNumbersQuery.OnReturnInteger> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): UserNumbersQuery.OnReturnInteger {
      var value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Adapters.IntAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // A missing value throws a NullPointerException here, even though the caller has already
      // matched the type.
      return UserNumbersQuery.OnReturnInteger(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserNumbersQuery.OnReturnInteger,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("value")
      Adapters.IntAdapter.toJson(writer, CustomScalarAdapters.Empty, value.value)
    }
  }

  /**
   * Matches OnReturnInteger in every step; only the model type differs, and it is the one that
   * UserDeckCount holds.
   */
  object OnReturnInteger1 : CompositeAdapter<UserNumbersQuery.OnReturnInteger1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): UserNumbersQuery.OnReturnInteger1 {
      var value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Adapters.IntAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return UserNumbersQuery.OnReturnInteger1(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserNumbersQuery.OnReturnInteger1,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("value")
      Adapters.IntAdapter.toJson(writer, CustomScalarAdapters.Empty, value.value)
    }
  }

  /**
   * Reads the User fragment in a second pass over the getUser object after GetUser rewinds; each
   * field is matched by its index in RESPONSE_NAMES, so the fields may arrive in any order.
   */
  object OnUser : CompositeAdapter<UserNumbersQuery.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf(
      "userCardCount",
      "userDeckCount",
      "id"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): UserNumbersQuery.OnUser {
      var userCardCount: UserNumbersQuery.UserCardCount? = null
      var userDeckCount: UserNumbersQuery.UserDeckCount? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both counts go through obj(true) because their own adapters rewind to reread the
          // ReturnInteger fragment.
          0 -> userCardCount = UserCardCount.obj(true).fromJson(reader, adapterContext)
          1 -> userDeckCount = UserDeckCount.obj(true).fromJson(reader, adapterContext)
          2 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // All three fields are required, and any one that is missing throws a NullPointerException
      // at its !!.
      return UserNumbersQuery.OnUser(
        userCardCount = userCardCount!!,
        userDeckCount = userDeckCount!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserNumbersQuery.OnUser,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("userCardCount")
      UserCardCount.obj(true).toJson(writer, value.userCardCount, adapterContext)

      writer.name("userDeckCount")
      UserDeckCount.obj(true).toJson(writer, value.userDeckCount, adapterContext)

      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }

  /**
   * Top-level user adapter: the first pass reads __typename, and only when it is User does a
   * rewind pass through OnUser fill in the counts and id.
   */
  object GetUser : CompositeAdapter<UserNumbersQuery.GetUser> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): UserNumbersQuery.GetUser {
      var __typename: String? = null
      var onUser: UserNumbersQuery.OnUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // A __typename other than "User" leaves onUser null, so the model then has no counts and no
      // id.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("User"), adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onUser = OnUser.fromJson(reader, adapterContext)
      }
      return UserNumbersQuery.GetUser(
        __typename = __typename,
        onUser = onUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserNumbersQuery.GetUser,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // When onUser is null only __typename is written, which is the same shape fromJson accepts
      // for a type that is not User.
      if (value.onUser != null) {
        OnUser.toJson(writer, value.onUser, adapterContext)
      }
    }
  }
}
