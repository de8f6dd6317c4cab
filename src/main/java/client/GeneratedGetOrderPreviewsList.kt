package client

/**
 * The order history of OrdersPresenter: GET /order/previews[?afterId=] through the bound
 * SuspendingStringLoader (OrderPreviewsListApiImpl); no id asks for the first page.
 */
class GeneratedGetOrderPreviewsList(internal val getOrders: SuspendingStringLoader) {
    suspend fun startSync(afterId: String?): List<OrderPreview> = getOrders.fetch(afterId ?: "").contentParts
}
