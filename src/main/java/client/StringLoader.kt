/*
 * Suspending contract that loads a ProductResult for a given message string.
 */
package client

interface StringLoader {
    suspend fun load(message: String): ProductResult
}
