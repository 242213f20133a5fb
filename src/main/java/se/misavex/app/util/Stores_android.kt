/*
 * Creates a JSON file-backed store for the study model in a configurable directory.
 */
package se.misavex.app.util

import io.github.quavono.kstore.KStore
import io.github.quavono.kstore.defaultJson
import io.github.quavono.kstore.file.FileCodec

import kotlinx.serialization.serializer

import okio.Path.Companion.toPath

import se.misavex.model.StudyModel

/**
 * This must be set before studyStore is called, because the path is built at call time.
 */
var storageDir = ""

fun studyStore(): KStore<StudyModel> {
    val file = "$storageDir/studyStore.json".toPath()
    val initial = StudyModel()
    val json = defaultJson

    return KStore(initial, codec = FileCodec(file, json = json, serializer = json.serializersModule.serializer<StudyModel>()))
}
