// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.api

import com.apollographql.apollo.api.json.MapJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.json.readAny
import com.apollographql.apollo.api.json.writeAny
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

typealias DeferredFragmentIdentifier = com.apollographql.apollo.api.DeferredFragmentIdentifier

/**
 * What the response adapters need to decide which fragments apply: the variables that are false
 * and the deferred fragments already received.
 */
class CompositeAdapterContext(
    val falseVariables: Set<String>?,
    val deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
)

/** Reads and writes the fields of one object of a response, without the braces around them. */
interface CompositeAdapter<T> {
    fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): T

    fun toJson(writer: JsonWriter, value: T, adapterContext: CompositeAdapterContext)
}

/**
 * Wraps the fields in a JSON object. A buffered object is read whole first, so that the adapter
 * may rewind to its start once per matching fragment.
 */
fun <T> CompositeAdapter<T>.obj(buffered: Boolean = false): CompositeAdapter<T> = ObjectCompositeAdapter(this, buffered)

fun <T> CompositeAdapter<T>.list(): CompositeAdapter<List<T>> = ListCompositeAdapter(this)

/** The same adapter seen as a served apollo 4 Adapter, its context taken from the custom scalar adapters. */
internal fun <T> CompositeAdapter<T>.toAdapter(): Adapter<T> = object : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        this@toAdapter.fromJson(reader, customScalarAdapters.toContext())

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        this@toAdapter.toJson(writer, value, customScalarAdapters.toContext())
    }
}

private fun CustomScalarAdapters.toContext() = CompositeAdapterContext(falseVariables, deferredFragmentIdentifiers)

@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
private class ObjectCompositeAdapter<T>(
    private val wrappedAdapter: CompositeAdapter<T>,
    private val buffered: Boolean,
) : CompositeAdapter<T> {
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): T {
        val objectReader = if (buffered && reader !is MapJsonReader) {
            MapJsonReader(reader.readAny(), reader.getPath())
        } else {
            reader
        }
        objectReader.beginObject()
        return wrappedAdapter.fromJson(objectReader, adapterContext).also { objectReader.endObject() }
    }

    override fun toJson(writer: JsonWriter, value: T, adapterContext: CompositeAdapterContext) {
        if (buffered) {
            // Fragments may write a field twice; a map keeps one of each before it is written out.
            val mapWriter = MapJsonWriter()
            mapWriter.beginObject()
            wrappedAdapter.toJson(mapWriter, value, adapterContext)
            mapWriter.endObject()
            writer.writeAny(mapWriter.root())
        } else {
            writer.beginObject()
            wrappedAdapter.toJson(writer, value, adapterContext)
            writer.endObject()
        }
    }
}

private class ListCompositeAdapter<T>(private val wrappedAdapter: CompositeAdapter<T>) : CompositeAdapter<List<T>> {
    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): List<T> {
        val list = mutableListOf<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            list.add(wrappedAdapter.fromJson(reader, adapterContext))
        }
        reader.endArray()
        return list
    }

    override fun toJson(writer: JsonWriter, value: List<T>, adapterContext: CompositeAdapterContext) {
        writer.beginArray()
        value.forEach { wrappedAdapter.toJson(writer, it, adapterContext) }
        writer.endArray()
    }
}
