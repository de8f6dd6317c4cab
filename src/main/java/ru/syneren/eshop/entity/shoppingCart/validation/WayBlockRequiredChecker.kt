/*
 * A requirement check that finds the way's config by id and applies a per-way predicate. A missing
 * config, an unknown way or a null result all mean not required.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.findWayById
import client.OrderCreationConfigForWay

class WayBlockRequiredChecker(
    private val owner: ShoppingCartFields,
    private val isRequired: (OrderCreationConfigForWay) -> Boolean?
) : RequiredChecker {
    override fun isRequired(wayId: String): Boolean {
        val config = owner.config
        val byWayId = config?.let {
            config.findWayById(wayId)
        }
        return byWayId?.let(isRequired) == true
    }

}
