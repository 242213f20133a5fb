// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.api.http

typealias HttpRequest = com.apollographql.apollo.api.http.HttpRequest
typealias HttpResponse = com.apollographql.apollo.api.http.HttpResponse
