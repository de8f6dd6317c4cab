package ru.syneren.eshop.cache

import client.KeyValueStore
import f.e.a.g_2
import f.e.a.h_2
import java.io.File

/**
 * Response bodies are stored as files named by their ETag. The ETag is saved under a key derived
 * from the operation id.
 */
class ETagFileCache(
    private val dir: File,
    private val settings: h_2
) : KeyValueStore {
    private fun fileFor(fileName: String) = File(dir, fileName)

    private fun eTagKey(operationId: String) = "ETagFor_$operationId"

    /**
     * Throws if no file exists for this ETag.
     */
    override fun read(eTag: String): String {
        return fileFor(eTag).readText()
    }

    override fun write(operationId: String, eTag: String, responseText: String) {
        // Creates the directory first, so writeText does not fail on a missing path.
        if (!dir.exists()) {
            dir.mkdirs()
        }

        fileFor(eTag).writeText(responseText)
        settings.d(eTagKey(operationId), eTag)
    }

    override fun lookup(operationId: String): String? {
        // An empty stored value is treated as absent, so this returns null.
        return g_2.a(settings, eTagKey(operationId), null, 2, null).takeIf { it.isNotEmpty() }
    }
}
