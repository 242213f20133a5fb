/*
 * Writes the register mutation's username, email and password variables as three string JSON
 * fields, in that order, into an object the caller has already opened, passing the given
 * customScalarAdapters to each StringAdapter call.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.RegisterMutation

object RegisterMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RegisterMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)

    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)

  }
}
