/*
 * Converts the JSON response of a language-card study query into nested StudyLanguageCardsQuery
 * objects and writes such objects back to JSON. Each adapter object handles one level of the
 * response tree, from Data through GetUser, UserCards and each card entry down to its level and
 * last-attempt values. Levels that depend on a type (GetUser, UserCards, Level, LastAttempt) first
 * read __typename, then rewind the reader and let the matching On… adapter read the same JSON
 * object again. The true passed to obj gives each nested object a buffered reader, which is what
 * makes that rewind possible. Each toJson writes fields in the same order fromJson reads them.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.adapter.KotlinxLocalDateTimeAdapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.LocalDateTime
import se.misavex.shared.graphql.StudyLanguageCardsQuery
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

/** Response adapters for [StudyLanguageCardsQuery]. */
public object StudyLanguageCardsQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.Data> {
    /**
     * selectName returns an index into this list, so the order of names fixes which when branch
     * handles which field; 0 is getUser, and any other result ends the loop.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("getUser")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.Data {
      // Stays null until the getUser field is seen; the !! below turns a response without getUser
      // into a NullPointerException instead of a partial Data.
      var _getUser: StudyLanguageCardsQuery.GetUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getUser = GetUser.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      return StudyLanguageCardsQuery.Data(
        getUser = _getUser!!
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.Data,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      // The field name must be written before its value, because the writer is positioned inside
      // the enclosing JSON object.
      writer.name("getUser")
      GetUser.obj(true).toJson(writer, value.getUser, adapterContext)
    }
  }

  public object GetUser : com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.GetUser> {
    /**
     * Only __typename is read here; the User-specific fields are read afterwards by OnUser from
     * the rewound reader.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.GetUser {
      var __typename: String? = null
      var _onUser: StudyLanguageCardsQuery.OnUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader,
              CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // __typename is the only required input at this level, since it decides whether the OnUser
      // part exists; without it the parse fails here rather than later in the !!.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // True only when __typename names the User type, given the false variables and deferred
      // fragments in the context; for any other typename onUser stays null and userCards and id
      // are never read.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("User"),
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        // The loop above has already moved through this object's fields, so the reader is reset to
        // the object's start for OnUser to read userCards and id.
        reader.rewind()
        _onUser = OnUser.fromJson(reader, adapterContext)
      }
      return StudyLanguageCardsQuery.GetUser(
        __typename = __typename!!,
        onUser = _onUser
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.GetUser,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // OnUser writes its fields into the same JSON object right after __typename, not under a
      // separate key, which matches how fromJson reads them back from one object.
      if (value.onUser != null) {
        OnUser.toJson(writer, value.onUser, adapterContext)
      }
    }
  }

  public object OnUser : com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.OnUser> {
    /**
     * Index 0 reads userCards and index 1 reads id; both are required in the result.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("userCards", "id")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.OnUser {
      var _userCards: StudyLanguageCardsQuery.UserCards? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userCards = UserCards.obj(true).fromJson(reader, adapterContext)
          1 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // A User object missing userCards or id fails here with a NullPointerException.
      return StudyLanguageCardsQuery.OnUser(
        userCards = _userCards!!,
        id = id!!
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.OnUser,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      writer.name("userCards")
      UserCards.obj(true).toJson(writer, value.userCards, adapterContext)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }

  public object UserCards : com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.UserCards> {
    /**
     * Same type-check pattern as GetUser, with CardList as the only type that yields a non-null
     * onCardList.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.UserCards {
      var __typename: String? = null
      var _onCardList: StudyLanguageCardsQuery.OnCardList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader,
              CustomScalarAdapters.Empty)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // When __typename is not CardList, onCardList stays null, so callers get no card list even
      // though the response held a userCards object.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("CardList"),
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        // Rewinding lets OnCardList read list and hasNext from the start of the same object that
        // was scanned for __typename.
        reader.rewind()
        _onCardList = OnCardList.fromJson(reader, adapterContext)
      }
      return StudyLanguageCardsQuery.UserCards(
        __typename = __typename!!,
        onCardList = _onCardList
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.UserCards,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // A null onCardList writes only __typename, so the written object carries no list or
      // hasNext.
      if (value.onCardList != null) {
        OnCardList.toJson(writer, value.onCardList, adapterContext)
      }
    }
  }

  public object OnCardList :
      com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.OnCardList> {
    /**
     * list holds the card entries and hasNext is a required Boolean; both must be present or the
     * !! below throws.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list", "hasNext")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.OnCardList {
      var list: kotlin.collections.List<StudyLanguageCardsQuery.List>? = null
      var hasNext: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the List entry adapter to every element, so an
          // empty array gives an empty list.
          0 -> list = List.obj(true).list().fromJson(reader, adapterContext)
          1 -> hasNext = Adapters.BooleanAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return StudyLanguageCardsQuery.OnCardList(
        list = list!!,
        hasNext = hasNext!!
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.OnCardList,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      writer.name("list")
      List.obj(true).list().toJson(writer, value.list, adapterContext)
      writer.name("hasNext")
      Adapters.BooleanAdapter.toJson(writer, CustomScalarAdapters.Empty, value.hasNext)
    }
  }

  public object List : com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.List> {
    /**
     * Each card entry has four fields of its own, and CardDetail reads its fields again from the
     * same object.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename", "level", "lastAttempt", "id")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.List {
      var __typename: String? = null
      var level: StudyLanguageCardsQuery.Level? = null
      var lastAttempt: StudyLanguageCardsQuery.LastAttempt? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader,
              CustomScalarAdapters.Empty)
          // level and lastAttempt are nested objects with their own __typename checks, so either
          // may carry a null inner value.
          1 -> level = Level.obj(true).fromJson(reader, adapterContext)
          2 -> lastAttempt = LastAttempt.obj(true).fromJson(reader, adapterContext)
          3 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> {
            // Rewinding lets the CardDetail fragment adapter read its fields from the start of the
            // same entry object.
            reader.rewind()
            val cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader,
                adapterContext)
            // Any missing __typename, level, lastAttempt or id makes the matching !! throw, even
            // after cardDetail has been read.
            return StudyLanguageCardsQuery.List(
              __typename = __typename!!,
              level = level!!,
              lastAttempt = lastAttempt!!,
              id = id!!,
              cardDetail = cardDetail
            )
          }
        }
      }
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.List,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      writer.name("level")
      Level.obj(true).toJson(writer, value.level, adapterContext)
      writer.name("lastAttempt")
      LastAttempt.obj(true).toJson(writer, value.lastAttempt, adapterContext)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
      // The fragment's fields go into the same entry object after id, with no key of their own,
      // matching the rewind-based read.
      CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, value.cardDetail, adapterContext)
    }
  }

  public object Level : com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.Level> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.Level {
      var __typename: String? = null
      var _onReturnInteger: StudyLanguageCardsQuery.OnReturnInteger? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader,
              CustomScalarAdapters.Empty)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Only a ReturnInteger typename yields onReturnInteger; for any other type the level carries
      // its typename and a null value holder.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("ReturnInteger"),
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        // The reader is reset so OnReturnInteger can find the value field in the object already
        // scanned for __typename.
        reader.rewind()
        _onReturnInteger = OnReturnInteger.fromJson(reader, adapterContext)
      }
      return StudyLanguageCardsQuery.Level(
        __typename = __typename!!,
        onReturnInteger = _onReturnInteger
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.Level,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // With no onReturnInteger, only __typename is written for the level.
      if (value.onReturnInteger != null) {
        OnReturnInteger.toJson(writer, value.onReturnInteger, adapterContext)
      }
    }
  }

  public object OnReturnInteger :
      com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.OnReturnInteger> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("value")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.OnReturnInteger {
      // Local holder for the integer; the !! below makes a missing value field throw.
      var `value`: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Adapters.IntAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return StudyLanguageCardsQuery.OnReturnInteger(
        `value` = value!!
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.OnReturnInteger,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      writer.name("value")
      // value.`value` is the wrapped Int, reached through the parameter that shares its name.
      Adapters.IntAdapter.toJson(writer, CustomScalarAdapters.Empty, value.`value`)
    }
  }

  public object LastAttempt :
      com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.LastAttempt> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.LastAttempt {
      var __typename: String? = null
      var _onReturnLocalDateTime: StudyLanguageCardsQuery.OnReturnLocalDateTime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader,
              CustomScalarAdapters.Empty)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Only a ReturnLocalDateTime typename leads to reading a date-time value; otherwise
      // onReturnLocalDateTime stays null.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("ReturnLocalDateTime"),
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        // Reset so OnReturnLocalDateTime reads value from the start of the same object.
        reader.rewind()
        _onReturnLocalDateTime = OnReturnLocalDateTime.fromJson(reader, adapterContext)
      }
      return StudyLanguageCardsQuery.LastAttempt(
        __typename = __typename!!,
        onReturnLocalDateTime = _onReturnLocalDateTime
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.LastAttempt,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onReturnLocalDateTime != null) {
        OnReturnLocalDateTime.toJson(writer, value.onReturnLocalDateTime, adapterContext)
      }
    }
  }

  public object OnReturnLocalDateTime :
      com.apollographql.apollo3.api.CompositeAdapter<StudyLanguageCardsQuery.OnReturnLocalDateTime> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("value")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext): StudyLanguageCardsQuery.OnReturnLocalDateTime {
      var `value`: LocalDateTime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // KotlinxLocalDateTimeAdapter reads the JSON value as a string and parses it into a
          // kotlinx LocalDateTime.
          0 -> value = KotlinxLocalDateTimeAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return StudyLanguageCardsQuery.OnReturnLocalDateTime(
        `value` = value!!
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      `value`: StudyLanguageCardsQuery.OnReturnLocalDateTime,
      adapterContext: com.apollographql.apollo3.api.CompositeAdapterContext,
    ) {
      writer.name("value")
      // The date-time is written back as a string through the same adapter, so fromJson and toJson
      // stay symmetric.
      KotlinxLocalDateTimeAdapter.toJson(writer, CustomScalarAdapters.Empty, value.`value`)
    }
  }
}
