package client

/** The zone's receiving dates (ReceivingTimesHelper.kt's DeliveryZone.render) under the name RenderedTimes calls. */
object ReceivingTimesHelper {
    fun createRenderModel(zone: DeliveryZone, receivingTimes: List<ReceivingTime>): ReceivingDatesCard = zone.render(receivingTimes)
}
