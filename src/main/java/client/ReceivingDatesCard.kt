/*
 * Pairs a delivery zone with its receiving times; dateLabel reads the zone id and timeLabel reads
 * its title.
 */
package client

import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime

class ReceivingDatesCard(
    val source: DeliveryZone,
    val renderedReceivingDates: List<ReceivingTime>,
) {
    val dateLabel get() = source.id
    val timeLabel get() = source.title
}
