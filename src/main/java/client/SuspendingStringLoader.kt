/*
 * Declares a suspending fetch that returns a ContentPartsResult for the given namespace string.
 */
package client

interface SuspendingStringLoader {
    

  suspend fun fetch(namespace: String): ContentPartsResult
}
