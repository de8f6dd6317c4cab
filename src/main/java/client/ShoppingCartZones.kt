/*
 * Pairs a DeliveryZonesGroup, whose Titled members it delegates to, with a list of rendered
 * ReceivingDatesCard zones. findZone returns the first zone whose dateLabel equals the state's
 * selectedDeliveryCityId, or null when no zone matches or the list is empty.
 */
package client

import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState

class ShoppingCartZones(
    private val source: DeliveryZonesGroup,
    val renderedZones: List<ReceivingDatesCard>
) : Titled by source {

    fun findZone(scopedState: ScopedState): ReceivingDatesCard? {
        for (zone in renderedZones) {
            if (zone.dateLabel == scopedState.selectedDeliveryCityId) {

                return zone
            }
        }

        return null
    }
}
