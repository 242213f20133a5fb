package se.misavex

import androidx.startup.InitializationProvider
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import se.misavex.backend.BackendServer
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AddCardsToDeckMutation
import se.misavex.shared.graphql.AddTagToDeckMutation
import se.misavex.shared.graphql.AuthenticateMutation
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.RegisterMutation
import se.misavex.shared.graphql.type.NewCardModelInput

/**
 * Test support: one backend stand-in for the test JVM, the app's client pointed at it, and users made
 * and logged in through the app's own operations.
 *
 * Robolectric, the app's host here, does not start the manifest's content providers as Android does at
 * process start; [connect] starts the startup provider, whose initializers give the settings library its
 * context. Call it before anything reads repository.Settings (before launching the activity).
 */
object TestBackend {
    private val server by lazy { BackendServer().apply { start() } }

    fun connect(): String {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "se.misavex.app.androidx-startup")
        GraphQL.setEndpoint(server.url)
        return server.url
    }

    /** Registers a fresh user, logs in as the login screen does, and returns the user name. */
    fun loggedInUser(password: String = "secret"): String = runBlocking {
        connect()
        val name = "user" + UUID.randomUUID().toString().take(8)
        GraphQL.execute(RegisterMutation(name, "$name@example.com", password))
        val payload = GraphQL.execute(AuthenticateMutation(name, password)).authenticate.onAuthPayload!!
        GraphQL.setToken(payload.token)
        Settings.putString(Settings.Key.USERNAME, payload.user.username)
        Settings.putString(Settings.Key.USER_ID, payload.user.id)
        name
    }

    /** Makes a deck titled [title] holding cards [title]1..[cards] in [language], with [tags]; returns its id. */
    fun deck(title: String, cards: Int = 0, tags: List<String> = emptyList(), language: String = "english"): String =
        runBlocking {
            val id = GraphQL.execute(CreateDeckMutation(title)).createDeck.onDeck!!.id
            if (cards > 0) {
                val made = GraphQL.execute(CreateCardsMutation((1..cards).map {
                    NewCardModelInput(language = language, translation = "t$it", word = "$title$it")
                })).createCards.onCardList!!.list
                GraphQL.execute(AddCardsToDeckMutation(id, made.map { it.id }))
            }
            if (tags.isNotEmpty()) GraphQL.execute(AddTagToDeckMutation(id, tags))
            id
        }
}
