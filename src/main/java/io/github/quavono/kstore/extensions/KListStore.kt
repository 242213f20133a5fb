/*
 * Helpers for a store that holds a list. Reads treat a missing list as empty. Each write goes
 * through update, which builds a new list from the stored one.
 */
package io.github.quavono.kstore.extensions

import io.github.quavono.kstore.KStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

suspend fun <T> KStore<List<T>>.getOrEmpty(): List<T> = get() ?: emptyList()
/**
 * A missing list gives null, but an index outside a stored list throws IndexOutOfBoundsException.
 */
suspend fun <T> KStore<List<T>>.get(index: Int): T? = get()?.get(index)

suspend operator fun <T> KStore<List<T>>.plus(value: Array<T>) {
    update { list -> list?.plus(value) ?: listOf(*value) }
}

suspend operator fun <T> KStore<List<T>>.minus(value: Array<T>) {
    // Removes every copy of each given value. A missing list becomes empty instead of staying
    // null.
    update { list -> list?.minus(value.toSet()) ?: emptyList() }
}

suspend fun <T> KStore<List<T>>.map(operation: (T)->T) {
    // A missing list stays null, so the operation never runs.
    update { list -> list?.map(transform = operation) }
}

suspend fun <T> KStore<List<T>>.mapIndexed(operation: (Int, T)->T) {
    update { list -> list?.mapIndexed(transform = operation) }
}

/**
 * Drops null emissions, so collectors see only lists that exist.
 */
val <T> KStore<List<T>>.updatesOrEmpty: Flow<List<T>> get() = updates.filterNotNull()
