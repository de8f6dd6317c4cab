/*
 * True when the way's config includes a delivery address block.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.OrderCreationConfigForWay

internal val hasBlockRule: (OrderCreationConfigForWay) -> Boolean = { it.deliveryAddress != null }
