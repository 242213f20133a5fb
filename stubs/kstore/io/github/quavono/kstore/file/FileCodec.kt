// Stand-in for io.github.quavono.kstore, written from this project's callers.
package io.github.quavono.kstore.file

import io.github.quavono.kstore.Codec
import io.github.quavono.kstore.defaultJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path

/**
 * Keeps the value as JSON in file; a missing file means nothing is stored.
 */
class FileCodec<T : Any>(
    private val file: Path,
    private val json: Json = defaultJson,
    private val serializer: KSerializer<T>,
) : Codec<T> {

    override suspend fun encode(value: T?) {
        if (value == null) {
            FileSystem.SYSTEM.delete(file)
            return
        }
        file.parent?.let { FileSystem.SYSTEM.createDirectories(it) }
        FileSystem.SYSTEM.write(file) { writeUtf8(json.encodeToString(serializer, value)) }
    }

    override suspend fun decode(): T? {
        if (!FileSystem.SYSTEM.exists(file)) return null
        return json.decodeFromString(serializer, FileSystem.SYSTEM.read(file) { readUtf8() })
    }
}
