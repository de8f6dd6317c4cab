/*
 * Contract for loading a configuration by id; it suspends until a ResultUnwrapper is ready.
 */
package client

interface ConfigLoader {
    suspend fun loadConfig(id: String): ResultUnwrapper
}
