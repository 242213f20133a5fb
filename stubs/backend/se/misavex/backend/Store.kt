// Stand-in for the app's GraphQL backend, written from the app's own generated client and the contract.
package se.misavex.backend

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

// Every class named like a GraphQL object type is resolved to that type by its simple name.

class User(val id: String, var username: String, var email: String, var password: String, val seq: Long)

class Deck(val id: String, val owner: User, var title: String, var public: Boolean, val seq: Long) {
    val tags = LinkedHashSet<String>()
    /** Insertion order, the order of Deck.cards when no sorting is asked for. */
    val cardIds = mutableListOf<String>()
}

class Card(val id: String, val owner: User, val seq: Long, var word: String, var translation: String, var language: String) {
    var transliteration: String? = null
    var ipa: String? = null
    var article: String? = null
    var plural: String? = null
    var conjugation: String? = null
    var declension: String? = null
    var gender: String? = null
    var type: String? = null
    var notes: String? = null
    var tags: List<String> = emptyList()
    var level = 1
    var attemptCount = 0
    var lastAttempt: LocalDateTime? = null
}

class Params(val androidVersion: String, val desktopVersion: String, val webVersion: String, val iosVersion: String)
class AuthPayload(val token: String, val user: User)
class CardList(val list: List<Card>, val hasNext: Boolean)
class DeckList(val list: List<Deck>, val hasNext: Boolean)
class TagList(val list: List<String>)
class StringList(val list: List<String>)
class ReturnInteger(val value: Int)
class ReturnLocalDateTime(val value: LocalDateTime)
class NotFound(val msg: String?)
class Unauthorized(val msg: String?)
class Duplicate(val msg: String?)
class InvalidInput(val msg: String?, val inputErrors: List<InputError>)
class InputError(val argument: String, val invalidity: String)

/** Sorting as the client sends it: field and order are enum names. */
class Sorting(val field: String, val order: String)

/** Users, decks, cards, tags, answers and tokens, all in memory; each method returns a union member. */
class Store {
    private val users = LinkedHashMap<String, User>()
    private val decks = LinkedHashMap<String, Deck>()
    private val cards = LinkedHashMap<String, Card>()
    private val tokens = HashMap<String, User>()
    private var seq = 0L

    private fun newId() = UUID.randomUUID().toString()

    /** null: the token names nobody. */
    fun userByToken(token: String): User? = tokens[token]

    private fun blanks(vararg args: Pair<String, String?>): InvalidInput? {
        val errors = args.filter { it.second != null && it.second!!.isBlank() }
            .map { InputError(it.first, "BLANK_STRING") }
        return if (errors.isEmpty()) null else InvalidInput("Blank argument", errors)
    }

    private fun emptyListError(argument: String) = InvalidInput("Empty list", listOf(InputError(argument, "EMPTY_LIST")))

    private fun notLoggedIn() = Unauthorized("Not logged in")

    // Users

    fun authenticate(emailOrUsername: String, password: String): Any {
        val user = users.values.firstOrNull { it.username == emailOrUsername || it.email == emailOrUsername }
            ?: return NotFound("User not found")
        if (user.password != password) return Unauthorized("Wrong password")
        val token = newId()
        tokens[token] = user
        return AuthPayload(token, user)
    }

    fun createUser(username: String, email: String, password: String): Any {
        blanks("username" to username, "email" to email, "password" to password)?.let { return it }
        taken(null, username, email)?.let { return it }
        val user = User(newId(), username, email, password, seq++)
        users[user.id] = user
        return user
    }

    private fun taken(self: User?, username: String?, email: String?): Duplicate? {
        val others = users.values.filter { it !== self }
        if (username != null && others.any { it.username == username }) return Duplicate("Username already taken")
        if (email != null && others.any { it.email == email }) return Duplicate("Email already taken")
        return null
    }

    fun updateUser(viewer: User?, username: String?, email: String?, password: String?): Any {
        viewer ?: return notLoggedIn()
        blanks("username" to username, "email" to email, "password" to password)?.let { return it }
        taken(viewer, username, email)?.let { return it }
        username?.let { viewer.username = it }
        email?.let { viewer.email = it }
        password?.let { viewer.password = it }
        return viewer
    }

    fun getUser(viewer: User?): Any = viewer ?: notLoggedIn()

    fun userDecks(viewer: User?, user: User, afterId: String?, limit: Int?, sortBy: Sorting?, title: String?, tags: List<String>?): Any {
        if (viewer !== user) return Unauthorized("Not your decks")
        val found = decks.values.filter { deck ->
            deck.owner === user &&
                (title == null || deck.title.contains(title, ignoreCase = true)) &&
                (tags == null || deck.tags.containsAll(tags))
        }
        val byKey: Comparator<Deck> = when (sortBy?.field) {
            "TITLE" -> compareBy { it.title.lowercase() }
            else -> compareBy { it.seq }
        }
        val (page, hasNext) = page(sorted(found, byKey, sortBy?.order, Deck::id), Deck::id, afterId, limit)
        return DeckList(page, hasNext)
    }

    fun userCards(viewer: User?, user: User, afterId: String?, limit: Int?, sortBy: Sorting?, search: String?, language: String?): Any {
        if (viewer !== user) return Unauthorized("Not your cards")
        val found = cards.values.filter { card ->
            card.owner === user &&
                (search == null || card.word.contains(search, ignoreCase = true) || card.translation.contains(search, ignoreCase = true)) &&
                (language == null || card.language.equals(language, ignoreCase = true))
        }
        return cardList(sortedCards(found, sortBy ?: Sorting("CREATED_AT", "ASC")), afterId, limit)
    }

    fun userLanguages(viewer: User?, user: User): Any {
        if (viewer !== user) return Unauthorized("Not your cards")
        return StringList(cards.values.filter { it.owner === user }.map { it.language }.distinct())
    }

    fun userCardCount(viewer: User?, user: User): Any =
        if (viewer !== user) Unauthorized("Not your cards") else ReturnInteger(cards.values.count { it.owner === user })

    fun userDeckCount(viewer: User?, user: User): Any =
        if (viewer !== user) Unauthorized("Not your decks") else ReturnInteger(decks.values.count { it.owner === user })

    // Decks

    fun getDeck(viewer: User?, id: String): Any {
        val deck = decks[id] ?: return NotFound("Deck not found")
        return if (deck.owner === viewer || deck.public) deck else Unauthorized("Not your deck")
    }

    /** The deck if the viewer owns it, else the failure to answer. */
    private fun ownDeck(viewer: User?, id: String): Any {
        viewer ?: return notLoggedIn()
        val deck = decks[id] ?: return NotFound("Deck not found")
        return if (deck.owner === viewer) deck else Unauthorized("Not your deck")
    }

    fun createDeck(viewer: User?, title: String, public: Boolean?): Any {
        viewer ?: return notLoggedIn()
        val deck = Deck(newId(), viewer, title, public ?: false, seq++)
        decks[deck.id] = deck
        return deck
    }

    fun updateDeck(viewer: User?, id: String, title: String?, public: Boolean?): Any {
        val deck = ownDeck(viewer, id)
        if (deck !is Deck) return deck
        title?.let { deck.title = it }
        public?.let { deck.public = it }
        return deck
    }

    fun deleteDeck(viewer: User?, id: String): Any {
        val deck = ownDeck(viewer, id)
        if (deck !is Deck) return deck
        decks.remove(id)
        return deck
    }

    fun addCards(viewer: User?, id: String, cardIds: List<String>, add: Boolean): Any {
        viewer ?: return notLoggedIn()
        if (cardIds.isEmpty()) return emptyListError("cardIds")
        val deck = ownDeck(viewer, id)
        if (deck !is Deck) return deck
        if (cardIds.any { cards[it]?.owner !== viewer }) return NotFound("Card not found")
        for (cardId in cardIds.distinct()) {
            if (add && cardId !in deck.cardIds) deck.cardIds += cardId
            if (!add) deck.cardIds -= cardId
        }
        return deck
    }

    fun addTags(viewer: User?, id: String, tags: List<String>, add: Boolean): Any {
        viewer ?: return notLoggedIn()
        if (tags.isEmpty()) return emptyListError("tags")
        if (tags.any { it.isBlank() }) return InvalidInput("Blank argument", listOf(InputError("tags", "BLANK_STRING")))
        val deck = ownDeck(viewer, id)
        if (deck !is Deck) return deck
        if (add) deck.tags.addAll(tags) else deck.tags.removeAll(tags.toSet())
        return deck
    }

    fun deckCards(deck: Deck, afterId: String?, limit: Int?, sortBy: Sorting?): Any {
        val inDeck = deck.cardIds.mapNotNull { cards[it] }
        return cardList(if (sortBy == null) inDeck else sortedCards(inDeck, sortBy), afterId, limit)
    }

    fun deckProgress(viewer: User?, deck: Deck): Any {
        if (deck.owner !== viewer) return Unauthorized("Not your deck")
        val inDeck = deck.cardIds.mapNotNull { cards[it] }
        if (inDeck.isEmpty()) return ReturnInteger(0)
        return ReturnInteger(Math.round(inDeck.sumOf { it.level - 1 } * 100.0 / (4 * inDeck.size)).toInt())
    }

    fun deckCardCount(deck: Deck): Any = ReturnInteger(deck.cardIds.count { it in cards })

    // Cards

    fun getCard(viewer: User?, id: String): Any {
        val card = cards[id] ?: return NotFound("Card not found")
        val visible = card.owner === viewer || decks.values.any { it.public && id in it.cardIds }
        return if (visible) card else NotFound("Card not found")
    }

    /** The card if the viewer owns it, else the failure to answer. */
    private fun ownCard(viewer: User?, id: String): Any {
        viewer ?: return notLoggedIn()
        val card = cards[id] ?: return NotFound("Card not found")
        return if (card.owner === viewer) card else Unauthorized("Not your card")
    }

    fun createCards(viewer: User?, inputs: List<Map<String, Any?>>): Any {
        viewer ?: return notLoggedIn()
        if (inputs.isEmpty()) return emptyListError("cards")
        val invalid = inputs.mapNotNull {
            blanks("word" to it["word"] as String?, "translation" to it["translation"] as String?, "language" to it["language"] as String?)
        }
        if (invalid.isNotEmpty()) return InvalidInput("Blank argument", invalid.flatMap { it.inputErrors }.distinctBy { it.argument })
        val created = inputs.map { input ->
            Card(newId(), viewer, seq++, input["word"] as String, input["translation"] as String, input["language"] as String).apply {
                edit(this, input)
                @Suppress("UNCHECKED_CAST")
                tags = (input["tags"] as List<String>?).orEmpty().distinct()
            }
        }
        created.forEach { cards[it.id] = it }
        return CardList(created, false)
    }

    /** Sets every field named in [fields]; a null clears an optional field and leaves a required one. */
    private fun edit(card: Card, fields: Map<String, Any?>) {
        for ((name, value) in fields) {
            val text = value as? String
            when (name) {
                "word" -> text?.let { card.word = it }
                "translation" -> text?.let { card.translation = it }
                "language" -> text?.let { card.language = it }
                "transliteration" -> card.transliteration = text
                "ipa" -> card.ipa = text
                "article" -> card.article = text
                "plural" -> card.plural = text
                "conjugation" -> card.conjugation = text
                "declension" -> card.declension = text
                "gender" -> card.gender = text
                "type" -> card.type = text
                "notes" -> card.notes = text
            }
        }
    }

    fun updateCard(viewer: User?, id: String, fields: Map<String, Any?>): Any {
        val card = ownCard(viewer, id)
        if (card !is Card) return card
        edit(card, fields)
        return card
    }

    fun deleteCard(viewer: User?, id: String): Any {
        val card = ownCard(viewer, id)
        if (card !is Card) return card
        decks.values.forEach { it.cardIds -= id }
        cards.remove(id)
        return card
    }

    fun answerCard(viewer: User?, id: String, correct: Boolean): Any {
        val card = ownCard(viewer, id)
        if (card !is Card) return card
        card.attemptCount++
        card.lastAttempt = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
        card.level = (if (correct) card.level + 1 else card.level - 1).coerceIn(1, 5)
        return card
    }

    fun cardLevel(viewer: User?, card: Card): Any =
        if (card.owner === viewer) ReturnInteger(card.level) else Unauthorized("Not your card")

    fun cardAttemptCount(viewer: User?, card: Card): Any =
        if (card.owner === viewer) ReturnInteger(card.attemptCount) else Unauthorized("Not your card")

    fun cardLastAttempt(viewer: User?, card: Card): Any {
        if (card.owner !== viewer) return Unauthorized("Not your card")
        return card.lastAttempt?.let { ReturnLocalDateTime(it) } ?: NotFound("Never answered")
    }

    // Sorting and paging

    private fun sortedCards(list: List<Card>, sortBy: Sorting): List<Card> {
        val byKey: Comparator<Card> = when (sortBy.field) {
            "WORD" -> compareBy { it.word.lowercase() }
            "TRANSLATION" -> compareBy { it.translation.lowercase() }
            else -> compareBy { it.seq }
        }
        return sorted(list, byKey, sortBy.order, Card::id)
    }

    private fun <T> sorted(list: List<T>, byKey: Comparator<T>, order: String?, id: (T) -> String): List<T> =
         list.sortedWith((if (order == "DESC") byKey.reversed() else byKey).thenBy(id))

    private fun cardList(list: List<Card>, afterId: String?, limit: Int?): CardList {
        val (page, hasNext) = page(list, Card::id, afterId, limit)
        return CardList(page, hasNext)
    }

    /** The items after [afterId] (all when null, none when unknown), at most [limit] of them, and whether more remain. */
    private fun <T> page(list: List<T>, id: (T) -> String, afterId: String?, limit: Int?): Pair<List<T>, Boolean> {
        val rest = if (afterId == null) list else {
            val at = list.indexOfFirst { id(it) == afterId }
            if (at < 0) return emptyList<T>() to false
            list.drop(at + 1)
        }
        val size = (limit ?: rest.size).coerceAtLeast(0)
        return rest.take(size) to (rest.size > size)
    }
}
