/*
 * Reloads the order's cart into the view, showing loading until it finishes or fails.
 */
package ru.syneren.eshop.presentation.platform

internal suspend fun OrderDetailsPresenter.reloadOrderDetails() {
    view.isLoading = true
    try {
        view.setCart(orderDetails.getConfig(order.id).board)

    } finally {
        view.isLoading = false
    }
}
