// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.api

import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A GraphQL operation as the generated code implements it. Its Data types are also the served
 * apollo 4 ones, so ApolloClient can hand the operation on to that runtime.
 */
interface Operation<D : Operation.Data> {
    fun id(): String

    fun document(): String

    fun name(): String

    /** Writes the variables as name/value pairs into an object the caller has opened. */
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withBooleanDefaultValues: Boolean)

    /** Reads the whole "data" object of a response. */
    fun adapter(): CompositeAdapter<D>

    fun rootField(): CompiledField

    interface Data : com.apollographql.apollo.api.Operation.Data
}

interface Query<D : Query.Data> : Operation<D> {
    interface Data : Operation.Data, com.apollographql.apollo.api.Query.Data
}

interface Mutation<D : Mutation.Data> : Operation<D> {
    interface Data : Operation.Data, com.apollographql.apollo.api.Mutation.Data
}

interface Fragment<D : Fragment.Data> {
    interface Data
}
