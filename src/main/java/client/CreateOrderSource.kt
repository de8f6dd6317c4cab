/*
 * Declares a suspending source whose fetch call produces a ProductListResult.
 */
package client

public interface CreateOrderSource {
    public suspend fun fetch(): ProductListResult
}
