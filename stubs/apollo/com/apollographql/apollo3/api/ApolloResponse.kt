// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.api

/** data, errors (each with its message) and dataOrThrow() come from the served apollo 4 response. */
typealias ApolloResponse<D> = com.apollographql.apollo.api.ApolloResponse<D>
