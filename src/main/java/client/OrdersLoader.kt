/*
 * Declares a suspending, argument-free loader that yields an ApiResult2.
 */
package client

interface OrdersLoader {
  suspend fun load(): ApiResult2
}
