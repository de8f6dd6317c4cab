/*
 * Discount puts a TotalPrice into a DividedBlock, with weight 0 and a divider after by default.
 */
package client

import ru.syneren.eshop.entity.shoppingCart.validation.TotalPrice

data class Discount(
    val source: TotalPrice,
    override val weight: Long = 0L,
    override val dividerAfter: Boolean = true
) : DividedBlock()
