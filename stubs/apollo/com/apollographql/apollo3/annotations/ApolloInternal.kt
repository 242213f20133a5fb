// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.annotations

/** Marks API meant for generated code only. */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ApolloInternal
