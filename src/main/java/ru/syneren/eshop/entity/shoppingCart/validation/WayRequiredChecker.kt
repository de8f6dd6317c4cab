/*
 * A requirement check that ignores the way id and applies its predicate to the config's common
 * blocks; null means not required.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.GeneratedOrderCreationCommonBlocks

class WayRequiredChecker(
    private val owner: ShoppingCartFields,
    private val isRequired: (GeneratedOrderCreationCommonBlocks) -> Boolean?
) : RequiredChecker {
    override fun isRequired(wayId: String): Boolean {
        return owner.config?.commonBlocks?.let(isRequired) == true
    }

}
