package client

/**
 * The order details of OrderDetailsPresenter: GET /order/details/{id} through the bound
 * GetConfigApi (OrderDetailsRepository).
 */
class GeneratedGetOrderDetails(internal val getOrderDetails: GetConfigApi) {
    suspend fun load(order: OrderPreview): GeneratedOrderDetails = getOrderDetails.getConfig(order.id).board
}
