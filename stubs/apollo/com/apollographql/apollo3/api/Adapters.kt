// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.api

import com.apollographql.apollo.api.list as apolloList
import com.apollographql.apollo.api.nullable as apolloNullable
import com.apollographql.apollo.api.obj as apolloObj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Scalar, list, nullable and object adapters are the served com.apollographql.apollo 4 ones. */
typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias ListAdapter<T> = com.apollographql.apollo.api.ListAdapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters

val StringAdapter: Adapter<String> = com.apollographql.apollo.api.StringAdapter
val IntAdapter: Adapter<Int> = com.apollographql.apollo.api.IntAdapter
val BooleanAdapter: Adapter<Boolean> = com.apollographql.apollo.api.BooleanAdapter
val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo.api.NullableStringAdapter
val NullableIntAdapter: Adapter<Int?> = com.apollographql.apollo.api.NullableIntAdapter
val NullableBooleanAdapter: Adapter<Boolean?> = com.apollographql.apollo.api.NullableBooleanAdapter

fun <T : Any> Adapter<T>.nullable(): Adapter<T?> = apolloNullable()

fun <T> Adapter<T>.list(): Adapter<List<T>> = apolloList()

/** Wraps the fields [this] writes in a JSON object of their own. */
fun <T> Adapter<T>.obj(buffered: Boolean = false): Adapter<T> = apolloObj(buffered)

/** Writes the value of a Present optional; callers leave Absent ones out before calling. */
fun <T> Adapter<T>.present(): Adapter<Optional<T>> = PresentAdapter(this)

private class PresentAdapter<T>(private val wrappedAdapter: Adapter<T>) : Adapter<Optional<T>> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Optional<T> =
        Optional.Present(wrappedAdapter.fromJson(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional<T>) {
        // An Absent value fails this cast with ClassCastException. Apollo's own PresentAdapter is
        // typed to accept only Present values, so it cannot be handed an Absent one.
        wrappedAdapter.toJson(writer, customScalarAdapters, (value as Optional.Present<T>).value)
    }
}

object Adapters {
    val StringAdapter: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
    val IntAdapter: Adapter<Int> = com.apollographql.apollo3.api.IntAdapter
    val BooleanAdapter: Adapter<Boolean> = com.apollographql.apollo3.api.BooleanAdapter
    val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo3.api.NullableStringAdapter
    val NullableIntAdapter: Adapter<Int?> = com.apollographql.apollo3.api.NullableIntAdapter
}
