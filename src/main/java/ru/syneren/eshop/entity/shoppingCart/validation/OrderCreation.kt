/*
 * Immutable holder pairing the generated config with common blocks and per-way block lists keyed
 * by string id.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.BaseModel
import client.GeneratedOrderCreationConfig

data class OrderCreation(
    val config: GeneratedOrderCreationConfig,
    val commonBlocks: List<BaseModel>,
    val blocksByWayId: Map<String, List<BaseModel>>
)
