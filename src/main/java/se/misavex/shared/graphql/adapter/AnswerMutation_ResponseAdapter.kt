/*
 * Converts the JSON response of the answer mutation to and from AnswerMutation objects. Data reads
 * the single answerCard field and hands it to AnswerCard, which first reads __typename and then,
 * only when that type is Card, rewinds and parses the same object again with OnCard to pick up the
 * id. Writing runs the same path in reverse, with the fragment fields going into the same JSON
 * object as __typename.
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
import se.misavex.shared.graphql.AnswerMutation

object AnswerMutation_ResponseAdapter {
  

  /**
   * Root adapter: a response without answerCard fails at the !! with a NullPointerException,
   * because the field is non-null in AnswerMutation.Data.
   */
  object Data : CompositeAdapter<AnswerMutation.Data> {
    /**
     * The index of each name in this list is the branch number that selectName returns in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "answerCard"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AnswerMutation.Data {
      var answerCard: AnswerMutation.AnswerCard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole answerCard object before AnswerCard reads it, which lets
          // AnswerCard call reader.rewind() and read the object a second time.
          0 -> answerCard = AnswerCard.obj(true).fromJson(reader, adapterContext)
          else -> break
        }
      }
      return AnswerMutation.Data(
        answerCard = answerCard!!
      )
    }

    override fun toJson(writer: JsonWriter, value: AnswerMutation.Data, adapterContext: CompositeAdapterContext) {
      writer.name("answerCard")
      AnswerCard.obj(true).toJson(writer, value.answerCard, adapterContext)
    }
  }

  object AnswerCard : CompositeAdapter<AnswerMutation.AnswerCard> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AnswerMutation.AnswerCard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // The type check below depends on __typename, so a response object without it fails here
      // with an IllegalStateException rather than producing a card with no type.
      check(__typename != null) { "__typename was not found" }

      var onCard: AnswerMutation.OnCard? = null
      // True only when __typename is one of the listed types. For example, "Card" leads to a
      // second pass that fills onCard, and any other type name leaves onCard null.
      if (BooleanExpressions.evaluate(
                  BooleanExpressions.possibleTypes("Card"),
                  adapterContext.falseVariables,
                  __typename,
                  adapterContext.deferredFragmentIdentifiers,
                  null
              )) {
        // The first pass has already consumed the object's fields, so the reader returns to the
        // start of the buffered object before OnCard reads it again.
        reader.rewind()
        onCard = OnCard.fromJson(reader, adapterContext)
      }
      return AnswerMutation.AnswerCard(
        __typename = __typename,
        onCard = onCard
      )
    }

    override fun toJson(writer: JsonWriter, value: AnswerMutation.AnswerCard, adapterContext: CompositeAdapterContext) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
      // Fragment fields are written into the current object right after __typename, not nested,
      // which mirrors how fromJson read them from the same object.
      if (value.onCard != null) {
        OnCard.toJson(writer, value.onCard, adapterContext)
      }
    }
  }

  object OnCard : CompositeAdapter<AnswerMutation.OnCard> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    /**
     * Only id is selected; the loop keeps calling selectName until it returns an index outside the
     * list, and a missing id fails at the !! below.
     */
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): AnswerMutation.OnCard {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      return AnswerMutation.OnCard(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, value: AnswerMutation.OnCard, adapterContext: CompositeAdapterContext) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
    }
  }
}
