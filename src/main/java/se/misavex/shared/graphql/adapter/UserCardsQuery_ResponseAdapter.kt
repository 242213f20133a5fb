/*
 * Converts the JSON response of UserCardsQuery into its Kotlin model and back, with one adapter
 * object for each level of nesting. Data reads the getUser object. GetUser reads its __typename
 * and, only when that type is User, hands the same object to OnUser, which reads userCards and id.
 * UserCards reads __typename, then hands the whole object to the CardItem fragment adapter. Each
 * fromJson collects the fields named in its RESPONSE_NAMES, then builds the model and fails when a
 * required field never arrived, while each toJson writes the fields back in a fixed order.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.UserCardsQuery
import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter

public object UserCardsQuery_ResponseAdapter {
  public object Data : CompositeAdapter<UserCardsQuery.Data> {
    /**
     * The position of a name in this list is the index that selectName returns, so case 0 below
     * stands for getUser.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getUser")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserCardsQuery.Data {
      var getUser: UserCardsQuery.GetUser? = null
      // Fields are read until selectName returns something other than a listed index. getUser is
      // required, so its absence throws at getUser!! below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets GetUser rewind over it and
          // read it a second time for the User fragment.
          0 -> getUser =
              UserCardsQuery_ResponseAdapter.GetUser.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      return UserCardsQuery.Data(
        getUser = getUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserCardsQuery.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("getUser")
      UserCardsQuery_ResponseAdapter.GetUser.obj(true).toJson(writer, value.getUser, adapterContext)
    }
  }

  /**
   * Reads the getUser object, whose concrete type is known only from its __typename.
   */
  public object GetUser : CompositeAdapter<UserCardsQuery.GetUser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserCardsQuery.GetUser {
      var __typename: kotlin.String? = null
      var onUser: UserCardsQuery.OnUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // An object without __typename fails here with an IllegalStateException, before any type
      // check is made.
      check(__typename != null) {
        "__typename was not found"
      }

      // This is true when __typename names the User type. For "User", onUser is filled. For any
      // other value, onUser stays null and only __typename is kept.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("User"),            adapterContext.falseVariables, __typename,            adapterContext.deferredFragmentIdentifiers, null)) {
        // Rewinding to the start of the buffered object lets OnUser see every field again, not
        // just the ones that follow __typename.
        reader.rewind()
        onUser = UserCardsQuery_ResponseAdapter.OnUser.fromJson(reader,
            adapterContext)
      }
      return UserCardsQuery.GetUser(
        __typename = __typename,
        onUser = onUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserCardsQuery.GetUser,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // OnUser writes its fields into the same object as __typename, with no wrapper, matching how
      // fromJson read both from one object.
      if (value.onUser !=  null) {
        UserCardsQuery_ResponseAdapter.OnUser.toJson(writer, value.onUser, adapterContext)
      }
    }
  }

  public object OnUser : CompositeAdapter<UserCardsQuery.OnUser> {
    public val RESPONSE_NAMES: List<String> = listOf("userCards", "id")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserCardsQuery.OnUser {
      var userCards: UserCardsQuery.UserCards? = null
      var id: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userCards =
              UserCardsQuery_ResponseAdapter.UserCards.obj(true).fromJson(reader, adapterContext)
          1 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Both fields are non-null in the model, so a response missing userCards or id throws a
      // NullPointerException here.
      return UserCardsQuery.OnUser(
        userCards = userCards!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserCardsQuery.OnUser,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("userCards")
      UserCardsQuery_ResponseAdapter.UserCards.obj(true).toJson(writer, value.userCards, adapterContext)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }

  /**
   * Holds __typename together with the CardItem fragment that is parsed from the same object.
   */
  public object UserCards : CompositeAdapter<UserCardsQuery.UserCards> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        UserCardsQuery.UserCards {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Unlike GetUser, this rewinds with no type check, so the CardItem fragment is read from
      // every userCards object and is never null.
      reader.rewind()
      val cardItem: CardItem = CardItemImpl_ResponseAdapter.CardItem.fromJson(reader,
          adapterContext)
      return UserCardsQuery.UserCards(
        __typename = __typename!!,
        cardItem = cardItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: UserCardsQuery.UserCards,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // The fragment's fields follow __typename directly inside the same object.
      CardItemImpl_ResponseAdapter.CardItem.toJson(writer, value.cardItem, adapterContext)
    }
  }
}
