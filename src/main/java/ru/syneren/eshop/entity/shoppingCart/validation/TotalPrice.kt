/*
 * Holds a price, its discount and the resulting outcomePrice as Doubles.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

data class TotalPrice(
    val price: Double,
    val discount: Double,
    val outcomePrice: Double,
)
