/*
 * A suspending source of the configuration answer, which GetConfig passes to its ItemRepository.
 */
package client

interface ConfigSource {
    suspend fun fetch(): ResultHolder2
}
