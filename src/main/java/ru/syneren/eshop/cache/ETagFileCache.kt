/*
 * Caches response bodies by ETag: each body goes to a file in dir named after its ETag, and
 * Settings maps each operation id to its latest ETag.
 */
package ru.syneren.eshop.cache

import client.KeyValueStore
import com.russhwolf.settings.Settings
import java.io.File

class ETagFileCache(
    private val dir: File,
    private val settings: Settings
) : KeyValueStore {
    /**
     * '/' becomes '_' so the ETag stays one file name, e.g. a/b maps to a_b.
     */
    private fun fileFor(fileName: String) = File(dir, fileName.replace('/', '_'))

    private fun eTagKey(operationId: String) = "ETagFor_$operationId"

    override fun getBody(eTag: String): String {
        return fileFor(eTag).readText()
    }

    override fun put(operationId: String, eTag: String, responseText: String) {
        if (!dir.exists()) {
            dir.mkdirs()
        }

        fileFor(eTag).writeText(responseText)
        // Written after the body file, so any ETag that getETag returns already has its body on
        // disk.
        settings.putString(eTagKey(operationId), eTag)
    }

    override fun getETag(operationId: String): String? {
        // An absent key reads as the default "", so both absent and empty values give null.
        return settings.getString(eTagKey(operationId), "").takeIf { it.isNotEmpty() }
    }
}
