/*
 * Pairs a pickup point with the dates of its receiving time, found by id. The first match wins,
 * and no match gives an empty date list.
 */
package client

fun PickupPoint.render(receivingTimes: List<ReceivingTime>): ReceivingDatesItem {
    val receivingTime = receivingTimes.firstOrNull { it.id == receivingTimeId }

    val dates = receivingTime?.toReceivingDates() ?: emptyList()

    return ReceivingDatesItem(this, dates)
}
