/*
 * Writes an answer operation's two variables, id as a string and then correct as a boolean, each
 * name followed by its value. It opens no JSON object itself, so it must run inside one the caller
 * has already begun.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.AnswerMutation

public object AnswerMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: AnswerMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("correct")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.correct)
  }
}
