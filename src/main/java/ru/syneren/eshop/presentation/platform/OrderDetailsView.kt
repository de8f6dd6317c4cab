package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.GeneratedOrderDetails
import client.GeneratedProductPreview
import ru.syneren.eshop.presentation.LoadingView

interface OrderDetailsView : LoadingView {
    /**
     * The order's preview until its details load; the presenter treats loaded products as shown and
     * retries silently.
     */
    var orderDetails: GeneratedOrderDetails
    val addToCartHandler: (GeneratedProductPreview, ConfigState) -> Unit
}
