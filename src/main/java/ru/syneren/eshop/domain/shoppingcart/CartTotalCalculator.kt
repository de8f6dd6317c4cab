package ru.syneren.eshop.domain.shoppingcart

import client.DeliveryMethod
import client.GeneratedOrderItem
import client.OrderDiscountCalculator
import ru.syneren.eshop.entity.shoppingCart.validation.TotalPrice

/**
 * Totals of the order being created. The server answers the discount as a percent of the cart
 * total (as ShoppingCart.discountAmount reads it); the last answer is kept in [discount] and sent
 * with the order, and the totals carry it beside the prices before and after it.
 */
class CartTotalCalculator(private val calculatorWithCoupon: OrderDiscountCalculator) {

    var discount: Double? = null
        private set

    suspend fun calculateTotalPrice(items: List<GeneratedOrderItem>, deliveryMethod: DeliveryMethod): TotalPrice {
        val price = items.fold(0.0) { sum, item -> sum + item.price * item.quantity }
        val percent = calculatorWithCoupon.calculateDiscount(items, deliveryMethod)
        discount = percent
        val amount = price * (percent / 100)
        return TotalPrice(price = price, discount = percent, outcomePrice = price - amount)
    }
}
