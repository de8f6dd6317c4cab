/*
 * Wraps a pickup point with rendered receiving times; title reads the point's id, and subtitle its
 * title.
 */
package client

import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime

class ReceivingDatesItem internal constructor(
    private val source: PickupPoint,
    val renderedReceivingDates: List<ReceivingTime>
) {
    val title: String
        get() = source.id
    val subtitle: String
        get() = source.title
}
