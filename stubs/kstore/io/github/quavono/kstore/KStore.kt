// Stand-in for io.github.quavono.kstore, written from this project's callers.
package io.github.quavono.kstore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The Json a store uses unless told otherwise: it writes default values and skips unknown keys.
 */
val defaultJson: Json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
}

/**
 * Reads and writes a store's whole value; null means nothing is stored.
 */
interface Codec<T : Any> {
    suspend fun encode(value: T?)
    suspend fun decode(): T?
}

/**
 * Holds one value kept through codec. The stored value is read on first use; while nothing is
 * stored, default stands for it. Every update is written through at once.
 */
class KStore<T : Any>(
    private val default: T? = null,
    private val codec: Codec<T>,
) {
    private val lock = Mutex()
    private val cache = MutableStateFlow<T?>(null)
    private var loaded = false

    /**
     * The current value, then every value an update sets.
     */
    val updates: Flow<T?> = flow {
        get()
        emitAll(cache)
    }

    suspend fun get(): T? = lock.withLock { load() }

    suspend fun update(operation: (T?) -> T?) {
        lock.withLock {
            val value = operation(load())
            withContext(Dispatchers.IO) { codec.encode(value) }
            cache.value = value
        }
    }

    private suspend fun load(): T? {
        if (!loaded) {
            cache.value = withContext(Dispatchers.IO) { codec.decode() } ?: default
            loaded = true
        }
        return cache.value
    }
}
