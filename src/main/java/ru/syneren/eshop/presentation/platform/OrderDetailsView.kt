package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.GeneratedOrderDetails
import client.GeneratedProductPreview
import ru.syneren.eshop.presentation.LoadingView

interface OrderDetailsView : LoadingView {
    /**
     * Null until details load; the presenter treats non-null as shown and retries silently.
     */
    var cart: GeneratedOrderDetails?
    val addToCartHandler: (GeneratedProductPreview, ConfigState) -> Unit
}
