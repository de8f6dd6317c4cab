/*
 * Returns a function mapping a view to a writable reference to its nullable blocks state.
 */
package ru.syneren.eshop.presentation.orderCreation

import kotlin.reflect.KMutableProperty0
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

fun BlocksStateGetter(): (OrderCreationView) -> KMutableProperty0<OrderCreationBlocksState?> = { it::blocksState }
