/*
 * Writes the query's variables as JSON fields: id always, and afterId and limit only when they are
 * Optional.Present. A Present value that holds null still writes its key with a null value, while
 * any other Optional leaves the key out of the variables entirely.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import se.misavex.shared.graphql.StudyDeckCardsQuery

object StudyDeckCardsQuery_VariablesAdapter {

    fun serializeVariables(
        writer: JsonWriter,
        value: StudyDeckCardsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withBooleanDefaultValues: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        // present() unwraps the Optional, and nullable() then writes the inner string or a JSON
        // null.
        if (value.afterId is Optional.Present) {
            writer.name("afterId")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.afterId)
        }

        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
    }
}
