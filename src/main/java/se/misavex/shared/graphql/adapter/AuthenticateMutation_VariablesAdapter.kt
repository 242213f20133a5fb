/*
 * Writes the authenticate mutation's two variables, emailOrUsername and password, as named JSON
 * string fields. The writer must already be inside an object, since no braces are written here.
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
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.AuthenticateMutation

public object AuthenticateMutation_VariablesAdapter {

  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AuthenticateMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    // Both values go through StringAdapter with the caller's scalar adapters, in a fixed order,
    // and are written as they are.
    writer.name("emailOrUsername")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.emailOrUsername)
    writer.name("password")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }
}
