/*
 * Sends GraphQL queries and mutations through one shared Apollo client that points at a
 * configurable endpoint and, when a token is stored, adds a bearer Authorization header. The
 * client is rebuilt whenever the token or endpoint changes. Each response is checked for an
 * "Invalid token" error, which asks the registered router to show the login screen before the data
 * is returned or the call throws. If no router has been assigned yet, that redirect is skipped.
 */
package se.misavex.repository.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.repository.Settings
import se.misavex.router.AppScreen
import se.misavex.router.RouterViewModel

object GraphQL {
    var router: RouterViewModel? = null
    private var endpoint: String = "https://api.service.example/graphql"
    private var token: String?

    init {
        // Initializers run in declaration order, so the stored token is loaded here before
        // buildClient below reads it.
        token = Settings.getString(Settings.Key.TOKEN)
    }
    private var client: ApolloClient = buildClient()

    fun setToken(token: String) {
        this.token = token
        Settings.putString(Settings.Key.TOKEN, token)
        // The interceptor is attached only at build time, so a rebuild is needed for a first token
        // to take effect.
        client = buildClient()
    }

    fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
        client = buildClient()
    }

    private fun buildClient(): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(endpoint)
            .apply {
                // A null token gives a client with no Authorization header at all, rather than one
                // with the text "Bearer null".
                if (token != null) {
                    addHttpInterceptor(AuthorizationInterceptor())
                }
            }
            .build()

    private class AuthorizationInterceptor : HttpInterceptor {
        override suspend fun intercept(
            request: HttpRequest,
            chain: HttpInterceptorChain
        ): HttpResponse {
            return chain.proceed(
                request.newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
            )
        }
    }

    private suspend fun <D : Query.Data> query(query: Query<D>): D {
        val response = client.query(query).execute()

        return intercept(response).dataOrThrow()
    }

    private suspend fun <D : Mutation.Data> mutation(mutation: Mutation<D>): D {
        val response = client.mutation(mutation).execute()

        return intercept(response).dataOrThrow()
    }

    // Sends the user to the login screen when the server rejects the token.
    private suspend fun <D : Operation.Data> intercept(response: ApolloResponse<D>): ApolloResponse<D> {
        // A null errors list makes the safe call null, which is not equal to true, so no redirect
        // happens.
        if (response.errors?.any { it.message == "Invalid token" } == true) {
            authenticate()
        }

        return response
    }

    private fun authenticate() {
        // trySend does not suspend, and the router does nothing here when it is null.
        router?.trySend(RouterContract.Inputs.GoToDestination(AppScreen.Login.routerFormat))
    }

    /**
     * Dispatches on the runtime type of the operation. Any other operation kind, such as a
     * subscription, throws. The cast relies on query and mutation returning the data type of the
     * operation passed in.
     */
    suspend fun <D : Operation.Data> execute(operation: Operation<D>): D {
        val data: Operation.Data = when (operation) {
            is Query<*> -> query(operation)
            is Mutation<*> -> mutation(operation)
            else -> throw IllegalArgumentException("Unknown operation type")
        }

        @Suppress("UNCHECKED_CAST")
        return data as D
    }
}
