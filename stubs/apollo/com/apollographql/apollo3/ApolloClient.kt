// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.toAdapter
import com.apollographql.apollo3.network.http.HttpInterceptor

typealias ApolloCall<D> = com.apollographql.apollo.ApolloCall<D>

/**
 * Hands each operation on to the served apollo 4 client, which POSTs
 * {"operationName","variables","query"} to the server URL through the HTTP interceptors and parses
 * the answer's data through the operation's adapter and its errors.
 */
class ApolloClient private constructor(private val client: com.apollographql.apollo.ApolloClient) {
    fun <D : Query.Data> query(query: Query<D>): ApolloCall<D> = client.query(HandedQuery(query))

    fun <D : Mutation.Data> mutation(mutation: Mutation<D>): ApolloCall<D> = client.mutation(HandedMutation(mutation))

    class Builder {
        private val builder = com.apollographql.apollo.ApolloClient.Builder()

        fun serverUrl(serverUrl: String) = apply { builder.serverUrl(serverUrl) }

        fun addHttpInterceptor(httpInterceptor: HttpInterceptor) = apply { builder.addHttpInterceptor(httpInterceptor) }

        fun build() = ApolloClient(builder.build())
    }
}

private abstract class HandedOperation<D : Operation.Data>(private val operation: Operation<D>) :
    com.apollographql.apollo.api.Operation<D> {
    override fun id() = operation.id()

    override fun document() = operation.document()

    override fun name() = operation.name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        operation.serializeVariables(writer, customScalarAdapters, withDefaultValues)
    }

    override fun adapter() = operation.adapter().toAdapter()

    // Only a normalized cache reads the selection tree, and this client installs none.
    override fun rootField(): com.apollographql.apollo.api.CompiledField =
        throw UnsupportedOperationException("no normalized cache")
}

private class HandedQuery<D : Query.Data>(query: Query<D>) :
    HandedOperation<D>(query), com.apollographql.apollo.api.Query<D>

private class HandedMutation<D : Mutation.Data>(mutation: Mutation<D>) :
    HandedOperation<D>(mutation), com.apollographql.apollo.api.Mutation<D>
