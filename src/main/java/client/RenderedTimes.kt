package client

/**
 * Renders every zone of the group with the given receiving times
 * @param receivingTimes - receiving times the zones are rendered with
 * @see ReceivingTimesHelper
 */
fun DeliveryZonesGroup.render(receivingTimes: List<ReceivingTime>): ShoppingCartZones {
    // One render model per zone, in zone order; no zones gives an empty list.
    val renderedTimes = zones.map {
        ReceivingTimesHelper.createRenderModel(it, receivingTimes)
    }

    return ShoppingCartZones(this, renderedTimes)
}
