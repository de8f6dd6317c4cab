package client

/**
 * Writes take a group, but read and lookup use the key alone.
 */
interface KeyValueStore {
    fun write(key: String, value: String, group: String)

    /**
     * A nullable result lets a missing key be reported without throwing.
     */
    fun read(key: String): String?

    fun lookup(key: String): String?
}
