package ru.syneren.eshop.domain.shoppingcart

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic
import ru.syneren.eshop.presentation.toFirebaseAnalyticProduct

// The purchase of a placed order as OrderSubmitter logs it: the cart's lines and total.

/** The order's number is not known here, so the event goes without a transaction id. */
internal fun FirebaseAnalytic.logPurchase(cart: ShoppingCart) =
    logPurchase("", cart.getTotalPrice(), cart.items.map { it.productPreview.toFirebaseAnalyticProduct() })

internal fun AnalyticsTracker.logPurchase(cart: ShoppingCart) =
    logOrder(cart.items.associate { it.productPreview.id to it.quantity }, cart.getTotalPrice())
