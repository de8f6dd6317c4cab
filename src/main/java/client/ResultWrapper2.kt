/*
 * Sealed type implementing ResultHolder that adds no members of its own.
 */
package client

sealed class ResultWrapper2 : ResultHolder
