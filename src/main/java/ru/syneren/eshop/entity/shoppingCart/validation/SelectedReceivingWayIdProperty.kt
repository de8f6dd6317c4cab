/*
 * Property reference to OrderCreationBlocksState.selectedReceivingWayId, callable as a getter on
 * any state.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

internal val selectedReceivingWayIdProperty: KProperty1<OrderCreationBlocksState, String> = OrderCreationBlocksState::selectedReceivingWayId
