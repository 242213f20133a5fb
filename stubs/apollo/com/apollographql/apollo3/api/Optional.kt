// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.api

/**
 * A variable or input field that is either given (Present, possibly null) or left out (Absent).
 */
sealed class Optional<out V> {
    data class Present<V>(val value: V) : Optional<V>()

    data object Absent : Optional<Nothing>()

    companion object {
        fun <V> present(value: V): Optional<V> = Present(value)

        fun <V> absent(): Optional<V> = Absent

        fun <V> presentIfNotNull(value: V?): Optional<V> = if (value == null) Absent else Present(value)
    }
}
