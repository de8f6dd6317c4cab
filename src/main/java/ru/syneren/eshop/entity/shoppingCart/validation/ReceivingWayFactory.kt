package ru.syneren.eshop.entity.shoppingCart.validation

/**
 * Constructs [OrderCreationBlocksState]s for specific values of `receivingWayId`.
 */
object ReceivingWayFactory {

    /**
     * Only the way id is set; the rest start as empty strings and an empty map.
     */
    fun createReceivingWay(receivingWayId: String): OrderCreationBlocksState {
        return OrderCreationBlocksState(receivingWayId,
            "", "", "", emptyMap())
    }

}
