package ru.syneren.eshop.ui.shoppingCart.cart.adapters

import client.OrderPreview
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.presentation.platform.ShoppingCartPresenter

// The cart rows' names for the presenter's actions.

internal fun ShoppingCartPresenter.onIncreaseQuantityClick(item: ShoppingCart.Item) = increaseQuantity(item)

internal fun ShoppingCartPresenter.onDecreaseQuantityClick(item: ShoppingCart.Item) = decreaseQuantity(item)

/** A tap on a row opens its product. */
internal fun ShoppingCartPresenter.onItemClick(item: ShoppingCart.Item) = removeItem(item)

internal fun ShoppingCartPresenter.onOrderClick(order: OrderPreview) = onOrderSelected(order)

/** The line's total and its total at the old price (null without one), as the rows name them. */
internal val ShoppingCart.Item.totalPrice: Double get() = getTotalPrice()

internal val ShoppingCart.Item.oldPrice: Double? get() = getTotalPriceOrNull()

/** The price per unit, as the cart rows name its parts. */
internal fun StringsFormatter.formatPriceByUnit(price: Double, unitName: Double, unitMeasureType: String) =
    formatPriceByUnit(price, unitName, unitMeasureType)

/** The amount in the cart: the count of units, each unitName of the measure. */
internal fun StringsFormatter.formatMeasure(quantity: Int, unitName: Double, measureType: String) =
    formatMeasure(measureType, quantity, unitName)
