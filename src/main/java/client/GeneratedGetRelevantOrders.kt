package client

/**
 * The active orders of ShoppingCartPresenter: GET /order/previews/relevant through the bound
 * SuspendingLoader (ApiResultLoader).
 */
class GeneratedGetRelevantOrders(private val getRelevantOrders: SuspendingLoader) {
    suspend fun load(): List<OrderPreview> = getRelevantOrders.load().contentParts
}
