package ru.syneren.eshop.domain.shoppingcart

import client.DataSource
import client.createBlocks
import client.createCommonBlocks
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreation

/**
 * Loads the order-creation config (GET /order/creation/config) and builds its blocks: the common
 * ones and, for each receiving way, that way's own.
 */
internal class GetOrderCreationConfig(private val orderApi: DataSource) {

    suspend operator fun invoke(): OrderCreation {
        val config = orderApi.load().requireResult()
        return OrderCreation(
            config = config,
            commonBlocks = config.commonBlocks.createCommonBlocks(),
            blocksByWayId = config.configsForWay.associate { it.receivingWayId to it.createBlocks() }
        )
    }
}
