/*
 * Flattens all delivery-address row cells, takes the first whose id equals key, and returns its
 * field's isRequired flag, or null if anything is missing.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.OrderCreationConfigForWay

internal class FindOptionValue(private val key: String) : (OrderCreationConfigForWay) -> Boolean? {
    override fun invoke(blocks: OrderCreationConfigForWay): Boolean? {
        return blocks.deliveryAddress?.fieldRows
            ?.flatMapTo(arrayListOf()) { it.cells }
            ?.firstOrNull { it.id == key }
            ?.let { it.field?.isRequired }
    }
}
