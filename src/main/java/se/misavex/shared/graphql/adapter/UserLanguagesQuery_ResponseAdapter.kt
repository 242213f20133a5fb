/*
 * Converts the JSON response of UserLanguagesQuery into its Kotlin model and back, through two
 * nested type checks. GetUser reads __typename and reads OnUser's userLanguages and id only when
 * the type is User. UserLanguages in turn reads __typename and reads OnStringList's list only when
 * the type is StringList. Each nested object is read with obj(true), so its adapter can rewind to
 * the start and parse it again for the fragment. A missing __typename fails a check, a missing
 * required field fails at !!, and toJson adds fragment fields only when the fragment model is
 * non-null.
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
import se.misavex.shared.graphql.UserLanguagesQuery

public object UserLanguagesQuery_ResponseAdapter {
  public object Data : CompositeAdapter<UserLanguagesQuery.Data> {
    /**
     * selectName returns the index of a name in this list, so 0 matches getUser and any other
     * result ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getUser")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserLanguagesQuery.Data {
      var getUser: UserLanguagesQuery.GetUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is buffered so that GetUser.fromJson can call reader.rewind() on the same object.
          0 -> getUser =
              UserLanguagesQuery_ResponseAdapter.GetUser.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      return UserLanguagesQuery.Data(
        getUser = getUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserLanguagesQuery.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("getUser")
      UserLanguagesQuery_ResponseAdapter.GetUser.obj(true).toJson(writer, value.getUser, adapterContext)
    }
  }

  public object GetUser : CompositeAdapter<UserLanguagesQuery.GetUser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserLanguagesQuery.GetUser {
      var __typename: kotlin.String? = null
      var onUser: UserLanguagesQuery.OnUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // A missing __typename is an error here, because without it neither fragment can be chosen.
      check(__typename != null) {
        "__typename was not found"
      }

      // Only a __typename of "User" selects the fragment. Any other type leaves onUser null rather
      // than failing.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("User"),            adapterContext.falseVariables, __typename,            adapterContext.deferredFragmentIdentifiers, null)) {
        // Rewinding means OnUser reads from the first field again, so userLanguages and id are
        // found wherever they sit relative to __typename.
        reader.rewind()
        onUser = UserLanguagesQuery_ResponseAdapter.OnUser.fromJson(reader,
            adapterContext)
      }
      return UserLanguagesQuery.GetUser(
        __typename = __typename,
        onUser = onUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserLanguagesQuery.GetUser,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onUser !=  null) {
        UserLanguagesQuery_ResponseAdapter.OnUser.toJson(writer, value.onUser, adapterContext)
      }
    }
  }

  /**
   * Holds the fields that are read only when userLanguages has the StringList type.
   */
  public object OnStringList : CompositeAdapter<UserLanguagesQuery.OnStringList> {
    public val RESPONSE_NAMES: List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserLanguagesQuery.OnStringList {
      var list: List<kotlin.String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its elements are typed non-null, and a missing list key throws at
          // list!! below.
          0 -> list = Adapters.StringAdapter.list().fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return UserLanguagesQuery.OnStringList(
        list = list!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserLanguagesQuery.OnStringList,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("list")
      Adapters.StringAdapter.list().toJson(writer, CustomScalarAdapters.Empty,
          value.list)
    }
  }

  public object OnUser : CompositeAdapter<UserLanguagesQuery.OnUser> {
    public val RESPONSE_NAMES: List<String> = listOf("userLanguages", "id")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserLanguagesQuery.OnUser {
      var userLanguages: UserLanguagesQuery.UserLanguages? = null
      var id: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the userLanguages object so that UserLanguages can rewind it for the
          // StringList check.
          0 -> userLanguages =
              UserLanguagesQuery_ResponseAdapter.UserLanguages.obj(true).fromJson(reader, adapterContext)
          1 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // userLanguages and id are both required, so either one missing throws a
      // NullPointerException here.
      return UserLanguagesQuery.OnUser(
        userLanguages = userLanguages!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserLanguagesQuery.OnUser,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("userLanguages")
      UserLanguagesQuery_ResponseAdapter.UserLanguages.obj(true).toJson(writer, value.userLanguages, adapterContext)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }

  /**
   * Reads userLanguages, whose extra fields depend on its __typename.
   */
  public object UserLanguages : CompositeAdapter<UserLanguagesQuery.UserLanguages> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserLanguagesQuery.UserLanguages {
      var __typename: kotlin.String? = null
      var onStringList: UserLanguagesQuery.OnStringList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }

      // For a __typename of "StringList" the list is parsed into onStringList. Any other type
      // leaves it null, so the languages are then unavailable even though parsing succeeds.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("StringList"),            adapterContext.falseVariables, __typename,            adapterContext.deferredFragmentIdentifiers, null)) {
        // Returning to the start of the object is needed because __typename has already been
        // consumed, and the list key may sit before or after it.
        reader.rewind()
        onStringList =
            UserLanguagesQuery_ResponseAdapter.OnStringList.fromJson(reader, adapterContext)
      }
      return UserLanguagesQuery.UserLanguages(
        __typename = __typename,
        onStringList = onStringList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserLanguagesQuery.UserLanguages,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // The list key is written only when the StringList fragment was read, so writing back a
      // value of another type emits just __typename.
      if (value.onStringList !=  null) {
        UserLanguagesQuery_ResponseAdapter.OnStringList.toJson(writer, value.onStringList,
            adapterContext)
      }
    }
  }
}
