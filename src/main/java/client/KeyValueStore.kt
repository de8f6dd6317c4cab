package client

/**
 * put takes the operation key and the ETag, getETag the key alone, getBody the ETag alone.
 */
interface KeyValueStore {
    fun put(key: String, etag: String, body: String)

    /**
     * Throws if nothing is stored for this ETag.
     */
    fun getBody(etag: String): String

    fun getETag(key: String): String?
}
