/*
 * Declares a suspending lookup that takes a symbol and returns an ApiResult.
 */
package client

public interface AsyncLookup {

    public suspend fun lookup(symbol: String): ApiResult
}
