/*
 * Reads and writes the JSON response of CardStatsQuery with Apollo composite adapters that call
 * one another by name. Data reads getCard. GetCard reads only __typename, checks it against the
 * type Card, then rewinds and lets OnCard read the same object's fields. OnCard reads level,
 * lastAttempt and attemptCount, each a nested object whose adapter repeats that
 * typename-then-rewind step for ReturnInteger or ReturnLocalDateTime, plus the scalar id. The leaf
 * adapters each read one value. Rewinding works only because every nested object is read through
 * obj(true), which buffers it; toJson mirrors this shape by writing each fragment's fields flat
 * beside __typename.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.adapter.KotlinxLocalDateTimeAdapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.LocalDateTime
import se.misavex.shared.graphql.CardStatsQuery

/**
 * Holds one adapter per CardStatsQuery model class; the adapters keep no state between calls, so
 * the same objects serve every response.
 */
object CardStatsQuery_ResponseAdapter {
  /**
   * @return
   * [CardStatsQuery.AttemptCount]
   */
  object AttemptCount : CompositeAdapter<CardStatsQuery.AttemptCount> {
    /**
     * Only __typename is matched in the first pass; selectName yields 0 for it, and any other
     * result ends the loop, leaving the fragment's fields for the pass after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardStatsQuery.AttemptCount {
      var __typename: String? = null
      var onReturnInteger: CardStatsQuery.OnReturnInteger1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // Without __typename the fragment check below has nothing to test, so the object is rejected
      // with IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The inline fragment applies only when __typename is one of the possible types:
      // "ReturnInteger" gives true, and any other name leaves onReturnInteger null. The context's
      // falseVariables and deferredFragmentIdentifiers are passed along to the same call.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("ReturnInteger"),
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        // The loop above has already moved past this object's fields, so rewind returns to its
        // start, which is possible because the parent read it through obj(true). OnReturnInteger1
        // then reads value from that same object.
        reader.rewind()
        onReturnInteger = CardStatsQuery_ResponseAdapter.OnReturnInteger1.fromJson(reader,
            adapterContext)
      }
      // onReturnInteger is null whenever the type check failed.
      return CardStatsQuery.AttemptCount(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    /**
     * No beginObject/endObject here. The enclosing obj adapter opens the object, and the
     * fragment's fields are written flat next to __typename, matching the shape fromJson reads
     * back.
     */
    override fun toJson(
      writer: JsonWriter,
      value: CardStatsQuery.AttemptCount,
      adapterContext: CompositeAdapterContext,
    ) {
      // __typename is always written, so reading the output back can repeat the type check.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // When the fragment is null, nothing beyond __typename is written.
      if (value.onReturnInteger != null) {
        CardStatsQuery_ResponseAdapter.OnReturnInteger1.toJson(writer, value.onReturnInteger,
            adapterContext)
      }
    }
  }

  /**
   * @return
   * [CardStatsQuery.Data]
   */
  object Data : CompositeAdapter<CardStatsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getCard")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardStatsQuery.Data {
      // getCard has no default; if the response lacks it, the !! below throws
      // NullPointerException.
      var getCard: CardStatsQuery.GetCard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Passing true to obj buffers the nested object, which lets the inner adapter rewind
          // after reading __typename.
          0 -> getCard =
              CardStatsQuery_ResponseAdapter.GetCard.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }

      return CardStatsQuery.Data(
        getCard = getCard!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CardStatsQuery.Data,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("getCard")
      // obj(true) adds the beginObject/endObject that GetCard.toJson leaves out, since that method
      // writes only the fields.
      CardStatsQuery_ResponseAdapter.GetCard.obj(true).toJson(writer, value.getCard, adapterContext)
    }
  }

  /**
   * @return
   * [CardStatsQuery.GetCard]
   */
  object GetCard : CompositeAdapter<CardStatsQuery.GetCard> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardStatsQuery.GetCard {
      var __typename: String? = null
      // onCard stays null unless __typename matches Card below.
      var onCard: CardStatsQuery.OnCard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Same typename-then-rewind step as AttemptCount, but with the type Card; any other
      // __typename leaves onCard null.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Card"),
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        onCard = CardStatsQuery_ResponseAdapter.OnCard.fromJson(reader, adapterContext)
      }
      return CardStatsQuery.GetCard(
        __typename = __typename,
        onCard = onCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CardStatsQuery.GetCard,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // OnCard's fields go into the object that obj opened, next to __typename.
      if (value.onCard != null) {
        CardStatsQuery_ResponseAdapter.OnCard.toJson(writer, value.onCard, adapterContext)
      }
    }
  }

  /**
   * @return
   * [CardStatsQuery.LastAttempt]
   */
  object LastAttempt : CompositeAdapter<CardStatsQuery.LastAttempt> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardStatsQuery.LastAttempt {
      var __typename: String? = null
      var onReturnLocalDateTime: CardStatsQuery.OnReturnLocalDateTime? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Matches only ReturnLocalDateTime; for any other __typename, onReturnLocalDateTime stays
      // null.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("ReturnLocalDateTime"),
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        onReturnLocalDateTime =
            CardStatsQuery_ResponseAdapter.OnReturnLocalDateTime.fromJson(reader, adapterContext)
      }
      return CardStatsQuery.LastAttempt(
        __typename = __typename,
        onReturnLocalDateTime = onReturnLocalDateTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CardStatsQuery.LastAttempt,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // The fragment writes its value field flat beside __typename, so fromJson can read both from
      // the one object.
      if (value.onReturnLocalDateTime != null) {
        CardStatsQuery_ResponseAdapter.OnReturnLocalDateTime.toJson(writer,
            value.onReturnLocalDateTime, adapterContext)
      }
    }
  }

  /**
   * @return
   * [CardStatsQuery.Level]
   */
  object Level : CompositeAdapter<CardStatsQuery.Level> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardStatsQuery.Level {
      var __typename: String? = null
      var onReturnInteger: CardStatsQuery.OnReturnInteger? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Same check as AttemptCount, but the result goes to OnReturnInteger, which is a separate
      // model class from OnReturnInteger1 even though both read one Int value.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("ReturnInteger"),
          adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        onReturnInteger = CardStatsQuery_ResponseAdapter.OnReturnInteger.fromJson(reader,
            adapterContext)
      }
      return CardStatsQuery.Level(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CardStatsQuery.Level,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      if (value.onReturnInteger != null) {
        CardStatsQuery_ResponseAdapter.OnReturnInteger.toJson(writer, value.onReturnInteger,
            adapterContext)
      }
    }
  }

  /**
   * @return
   * [CardStatsQuery.OnCard]
   */
  object OnCard : CompositeAdapter<CardStatsQuery.OnCard> {
    /**
     * The index of each name is the branch taken below: 0 level, 1 lastAttempt, 2 attemptCount, 3
     * id.
     */
    val RESPONSE_NAMES: List<String> =
        listOf("level", "lastAttempt", "attemptCount", "id")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardStatsQuery.OnCard {
      var level: CardStatsQuery.Level? = null
      var lastAttempt: CardStatsQuery.LastAttempt? = null
      var attemptCount: CardStatsQuery.AttemptCount? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Level, LastAttempt and AttemptCount are objects with their own __typename, so each one
          // goes through a buffered obj adapter to allow its own rewind.
          0 -> level =
              CardStatsQuery_ResponseAdapter.Level.obj(true).fromJson(reader, adapterContext)
          1 -> lastAttempt =
              CardStatsQuery_ResponseAdapter.LastAttempt.obj(true).fromJson(reader, adapterContext)
          2 -> attemptCount =
              CardStatsQuery_ResponseAdapter.AttemptCount.obj(true).fromJson(reader, adapterContext)
          // id is a plain string, so it needs no obj wrapper or rewind.
          3 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // All four fields are required; a missing one makes its !! throw NullPointerException
      // instead of building a partial OnCard.
      return CardStatsQuery.OnCard(
        level = level!!,
        lastAttempt = lastAttempt!!,
        attemptCount = attemptCount!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CardStatsQuery.OnCard,
      adapterContext: CompositeAdapterContext,
    ) {
      // Fields are written in RESPONSE_NAMES order. Each nested object goes through obj(true), so
      // it gets its own braces around its __typename and fragment fields.
      writer.name("level")
      CardStatsQuery_ResponseAdapter.Level.obj(true).toJson(writer, value.level, adapterContext)
      writer.name("lastAttempt")
      CardStatsQuery_ResponseAdapter.LastAttempt.obj(true).toJson(writer, value.lastAttempt, adapterContext)
      writer.name("attemptCount")
      CardStatsQuery_ResponseAdapter.AttemptCount.obj(true).toJson(writer, value.attemptCount, adapterContext)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }

  /**
   * @return
   * [CardStatsQuery.OnReturnInteger]
   */
  object OnReturnInteger : CompositeAdapter<CardStatsQuery.OnReturnInteger> {
    /**
     * Reached only after Level rewinds, so the object it reads has already had its __typename
     * consumed once.
     */
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardStatsQuery.OnReturnInteger {
      var value: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads the JSON number as an Int, with empty custom scalar adapters since no
          // custom scalar is involved.
          0 -> value = Adapters.IntAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // value is required; if it is absent, the !! throws NullPointerException.
      return CardStatsQuery.OnReturnInteger(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CardStatsQuery.OnReturnInteger,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("value")
      Adapters.IntAdapter.toJson(writer, CustomScalarAdapters.Empty, value.value)
    }
  }

  /**
   * @return
   * [CardStatsQuery.OnReturnInteger1]
   */
  object OnReturnInteger1 : CompositeAdapter<CardStatsQuery.OnReturnInteger1> {
    /**
     * Same shape as OnReturnInteger, but it produces the model that AttemptCount holds.
     */
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardStatsQuery.OnReturnInteger1 {
      var value: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Adapters.IntAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // An AttemptCount whose __typename matched ReturnInteger but has no value ends here in
      // NullPointerException.
      return CardStatsQuery.OnReturnInteger1(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CardStatsQuery.OnReturnInteger1,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("value")
      Adapters.IntAdapter.toJson(writer, CustomScalarAdapters.Empty, value.value)
    }
  }

  /**
   * @return
   * [CardStatsQuery.OnReturnLocalDateTime]
   */
  object OnReturnLocalDateTime : CompositeAdapter<CardStatsQuery.OnReturnLocalDateTime> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext):
        CardStatsQuery.OnReturnLocalDateTime {
      var value: LocalDateTime? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // KotlinxLocalDateTimeAdapter converts the JSON value into a kotlinx LocalDateTime. It
          // is called directly, so the adapter context's custom scalar adapters are not consulted.
          0 -> value = KotlinxLocalDateTimeAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }

      // value is required; a missing one throws NullPointerException at the !!.
      return CardStatsQuery.OnReturnLocalDateTime(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: CardStatsQuery.OnReturnLocalDateTime,
      adapterContext: CompositeAdapterContext,
    ) {
      writer.name("value")
      // The same adapter writes the value, so output from toJson can be parsed back by fromJson
      // above.
      KotlinxLocalDateTimeAdapter.toJson(writer, CustomScalarAdapters.Empty, value.value)
    }
  }
}
