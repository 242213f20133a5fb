// Stand-in for the app's GraphQL backend, written from the app's own generated client and the contract.
package se.misavex.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ErrorClassification
import graphql.ErrorType
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.GraphQLError
import graphql.execution.CoercedVariables
import graphql.execution.DataFetcherResult
import graphql.language.InterfaceTypeDefinition
import graphql.language.StringValue
import graphql.language.UnionTypeDefinition
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.CoercingParseLiteralException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring
import se.misavex.app.util.version
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The backend the app talks to, served over HTTP on 127.0.0.1 at [url] once started; port 0 picks a free port.
 * The version strings that `params` reports default to the system properties backend.androidVersion,
 * backend.desktopVersion, backend.webVersion and backend.iosVersion, else to the app's own version.
 */
class BackendServer(
    private val port: Int = 0,
    androidVersion: String = System.getProperty("backend.androidVersion", version),
    desktopVersion: String = System.getProperty("backend.desktopVersion", version),
    webVersion: String = System.getProperty("backend.webVersion", version),
    iosVersion: String = System.getProperty("backend.iosVersion", version)
) {
    private val params = Params(androidVersion, desktopVersion, webVersion, iosVersion)
    private val store = Store()
    private val graphQL = buildGraphQL()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private var server: HttpServer? = null

    /** http://127.0.0.1:PORT/graphql while started. */
    val url: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "Not started" }.address.port}/graphql"

    fun start(): String {
        // No executor: requests run one at a time on the server's thread, so the store needs no locks.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/graphql", ::handle)
            start()
        }
        return url
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            if (exchange.requestMethod != "POST") {
                exchange.sendResponseHeaders(405, -1)
                return
            }
            val request: Map<String, Any?> = try {
                gson.fromJson(exchange.requestBody.reader(Charsets.UTF_8).readText(), object : TypeToken<Map<String, Any?>>() {}.type)
            } catch (e: JsonParseException) {
                null
            } ?: return exchange.sendResponseHeaders(400, -1)
            val token = exchange.requestHeaders.getFirst("Authorization")
                ?.removePrefix("Bearer")?.trim().orEmpty()
            val viewer = if (token.isEmpty()) null else store.userByToken(token)
            @Suppress("UNCHECKED_CAST")
            val input = ExecutionInput.newExecutionInput()
                .query(request["query"] as String? ?: "")
                .operationName(request["operationName"] as String?)
                .variables(request["variables"] as Map<String, Any?>? ?: emptyMap())
                .graphQLContext(mapOf(VIEWER to Viewer(viewer, invalidToken = token.isNotEmpty() && viewer == null)))
                .build()
            val body = gson.toJson(graphQL.execute(input).toSpecification()).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
        } finally {
            exchange.close()
        }
    }

    /** Who sends the request: [user] null is anonymous, or an unknown token when [invalidToken]. */
    private class Viewer(val user: User?, val invalidToken: Boolean)

    /** The top-level error for an unknown token; the app compares its message. */
    private class InvalidToken(env: DataFetchingEnvironment) : GraphQLError {
        private val path = env.executionStepInfo.path.toList()
        private val location = env.field.sourceLocation

        override fun getMessage() = "Invalid token"
        override fun getLocations() = listOfNotNull(location)
        override fun getPath() = path
        override fun getErrorType(): ErrorClassification = ErrorType.DataFetchingException
    }

    private val DataFetchingEnvironment.viewer: User?
        get() = graphQlContext.get<Viewer>(VIEWER)!!.user

    private val DataFetchingEnvironment.user: User get() = getSource<User>()!!
    private val DataFetchingEnvironment.deck: Deck get() = getSource<Deck>()!!
    private val DataFetchingEnvironment.card: Card get() = getSource<Card>()!!

    /** A root field that reads the viewer: an unknown token makes it a top-level "Invalid token" error. */
    private fun authed(fetch: (DataFetchingEnvironment, User?) -> Any): DataFetcher<Any> = fetcher { env ->
        if (env.graphQlContext.get<Viewer>(VIEWER)!!.invalidToken) {
            DataFetcherResult.newResult<Any>().error(InvalidToken(env)).build()
        } else {
            fetch(env, env.viewer)
        }
    }

    private fun fetcher(fetch: (DataFetchingEnvironment) -> Any): DataFetcher<Any> = DataFetcher { env -> fetch(env) }

    @Suppress("UNCHECKED_CAST")
    private fun DataFetchingEnvironment.sorting(): Sorting? =
        getArgument<Map<String, Any?>>("sortBy")?.let { Sorting(it["field"] as String, it["order"] as String) }

    private fun buildGraphQL(): GraphQL {
        val sdl = checkNotNull(BackendServer::class.java.getResource("schema.graphqls")) { "schema.graphqls not on the class path" }.readText()
        val types = SchemaParser().parse(sdl)
        val byTypeName = TypeResolver { env -> env.schema.getObjectType(env.getObject<Any>()!!.javaClass.simpleName) }
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(scalar("UUID") { it.toString() })
            .scalar(scalar("LocalDateTime") { (it as LocalDateTime).format(DATE_TIME) })
            .type(TypeRuntimeWiring.newTypeWiring("Query")
                .dataFetcher("params", fetcher { params })
                .dataFetcher("getUser", authed { _, viewer -> store.getUser(viewer) })
                .dataFetcher("getDeck", authed { env, viewer -> store.getDeck(viewer, env.getArgument("id")!!) })
                .dataFetcher("getCard", authed { env, viewer -> store.getCard(viewer, env.getArgument("id")!!) }))
            .type(TypeRuntimeWiring.newTypeWiring("Mutation")
                .dataFetcher("authenticate", fetcher { env -> store.authenticate(env.getArgument("emailOrUsername")!!, env.getArgument("password")!!) })
                .dataFetcher("createUser", fetcher { env ->
                    store.createUser(env.getArgument("username")!!, env.getArgument("email")!!, env.getArgument("password")!!)
                })
                .dataFetcher("updateUser", authed { env, viewer ->
                    store.updateUser(viewer, env.getArgument("username"), env.getArgument("email"), env.getArgument("password"))
                })
                .dataFetcher("createDeck", authed { env, viewer -> store.createDeck(viewer, env.getArgument("title")!!, env.getArgument("public")) })
                .dataFetcher("updateDeck", authed { env, viewer ->
                    store.updateDeck(viewer, env.getArgument("id")!!, env.getArgument("title"), env.getArgument("public"))
                })
                .dataFetcher("deleteDeck", authed { env, viewer -> store.deleteDeck(viewer, env.getArgument("id")!!) })
                .dataFetcher("addCards", authed { env, viewer -> store.addCards(viewer, env.getArgument("id")!!, env.getArgument("cardIds")!!, add = true) })
                .dataFetcher("removeCards", authed { env, viewer -> store.addCards(viewer, env.getArgument("id")!!, env.getArgument("cardIds")!!, add = false) })
                .dataFetcher("addTagsToDeck", authed { env, viewer -> store.addTags(viewer, env.getArgument("id")!!, env.getArgument("tags")!!, add = true) })
                .dataFetcher("removeTagsFromDeck", authed { env, viewer -> store.addTags(viewer, env.getArgument("id")!!, env.getArgument("tags")!!, add = false) })
                .dataFetcher("createCards", authed { env, viewer -> store.createCards(viewer, env.getArgument("cards")!!) })
                .dataFetcher("updateCard", authed { env, viewer -> store.updateCard(viewer, env.getArgument("id")!!, env.arguments - "id") })
                .dataFetcher("deleteCard", authed { env, viewer -> store.deleteCard(viewer, env.getArgument("id")!!) })
                .dataFetcher("answerCard", authed { env, viewer -> store.answerCard(viewer, env.getArgument("id")!!, env.getArgument("correct")!!) }))
            .type(TypeRuntimeWiring.newTypeWiring("User")
                .dataFetcher("userDecks", fetcher { env ->
                    store.userDecks(env.viewer, env.user, env.getArgument("afterId"), env.getArgument("limit"), env.sorting(),
                        env.getArgument("title"), env.getArgument("tags"))
                })
                .dataFetcher("userCards", fetcher { env ->
                    store.userCards(env.viewer, env.user, env.getArgument("afterId"), env.getArgument("limit"), env.sorting(),
                        env.getArgument("search"), env.getArgument("language"))
                })
                .dataFetcher("userLanguages", fetcher { env -> store.userLanguages(env.viewer, env.user) })
                .dataFetcher("userCardCount", fetcher { env -> store.userCardCount(env.viewer, env.user) })
                .dataFetcher("userDeckCount", fetcher { env -> store.userDeckCount(env.viewer, env.user) }))
            .type(TypeRuntimeWiring.newTypeWiring("Deck")
                .dataFetcher("public", fetcher { env -> env.deck.public })
                .dataFetcher("cards", fetcher { env -> store.deckCards(env.deck, env.getArgument("afterId"), env.getArgument("limit"), env.sorting()) })
                .dataFetcher("tags", fetcher { env -> TagList(env.deck.tags.toList()) })
                .dataFetcher("user", fetcher { env -> env.deck.owner })
                .dataFetcher("progress", fetcher { env -> store.deckProgress(env.viewer, env.deck) })
                .dataFetcher("cardCount", fetcher { env -> store.deckCardCount(env.deck) }))
            .type(TypeRuntimeWiring.newTypeWiring("Card")
                .dataFetcher("user", fetcher { env -> env.card.owner })
                .dataFetcher("level", fetcher { env -> store.cardLevel(env.viewer, env.card) })
                .dataFetcher("lastAttempt", fetcher { env -> store.cardLastAttempt(env.viewer, env.card) })
                .dataFetcher("attemptCount", fetcher { env -> store.cardAttemptCount(env.viewer, env.card) }))
            .apply {
                types.types().values.filter { it is UnionTypeDefinition || it is InterfaceTypeDefinition }
                    .forEach { type(TypeRuntimeWiring.newTypeWiring(it.name).typeResolver(byTypeName)) }
            }
            .build()
        return GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(types, wiring)).build()
    }

    /** A lenient scalar: any string comes in as itself, so an unknown id is a NotFound, not a request error. */
    private fun scalar(name: String, toText: (Any) -> String): GraphQLScalarType =
        GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<Any, String> {
            override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): String =
                toText(dataFetcherResult)

            override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): Any = input.toString()

            override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): Any =
                (input as? StringValue)?.value ?: throw CoercingParseLiteralException("$name must be a string")
        }).build()

    companion object {
        private const val VIEWER = "viewer"
        private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        /** Starts a server on the port given as the only argument (a free one if none), prints its URL and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = BackendServer(port = args.firstOrNull()?.toInt() ?: 0).start()
            println(url)
        }
    }
}
