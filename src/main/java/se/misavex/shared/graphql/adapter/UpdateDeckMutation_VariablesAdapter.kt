/*
 * Writes the updateDeck mutation's variables. deckId is always written, while title and public are
 * written only when Optional.Present; Present(null) becomes an explicit JSON null and Absent is
 * left out.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "RedundantExplicitType")

package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import se.misavex.shared.graphql.UpdateDeckMutation

public object UpdateDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean,
  ) {
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.public is Optional.Present) {
      writer.name("public")
      // public = Present(false) writes false, Present(null) writes null, and Absent writes
      // nothing, so the three cases stay distinct.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.public)
    }
  }
}
