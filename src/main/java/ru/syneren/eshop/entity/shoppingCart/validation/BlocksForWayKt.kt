package ru.syneren.eshop.entity.shoppingCart.validation

import client.BaseModel
import client.EmptyValue
import client.ImmediateDelay

/**
 * Common blocks come first, then the way's blocks, ordered by priority. Each enabled block is
 * followed by ImmediateDelay. EmptyValue (the next button) ends the list.
 */
fun OrderCreation.blocksForWay(receivingWayId: String): List<BaseModel> =
    (commonBlocks + (blocksByWayId[receivingWayId] ?: emptyList()))
        .sortedWith(BlockPriorityComparator())
        .flatMap { block ->
            if (block.isEnabled()) {
                listOf(
                    block,
                    ImmediateDelay,
                )
            } else {
                listOf(block)
            }
        }.plus(EmptyValue)
