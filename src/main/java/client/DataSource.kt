/*
 * Declares one suspending load call that yields a ResultBase3.
 */
package client

internal interface DataSource {
    suspend fun load(): ResultBase3
}
