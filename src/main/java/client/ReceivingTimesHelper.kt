/*
 * Builds a zone's dates card from the first receiving time whose id matches the zone's; if none
 * matches, the date list is empty.
 */
package client

fun DeliveryZone.render(receivingTimes: List<ReceivingTime>): ReceivingDatesCard {
    val receivingTime = receivingTimes.firstOrNull {
        it.id == this.receivingTimeId
    }

    val receivingDates = receivingTime?.toReceivingDates() ?: emptyList()
    return ReceivingDatesCard(this, receivingDates)
}
