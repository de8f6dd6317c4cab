/*
 * Suspending contract that loads a ResultWrapper2 from a GeneratedOrderCreate message.
 */
package client

interface ValueLoader {
    suspend fun load(message: GeneratedOrderCreate): ResultWrapper2
}
