// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.network.http

typealias HttpInterceptor = com.apollographql.apollo.network.http.HttpInterceptor
typealias HttpInterceptorChain = com.apollographql.apollo.network.http.HttpInterceptorChain
