/*
 * Declares a suspending load of a result wrapper by event name.
 */
package client

interface ResultLoader {
    suspend fun loadEvent(eventName: String): ResultWrapper
}
