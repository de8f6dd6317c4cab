/*
 * Immutable snapshot of a receiving selection: pickup and delivery ids, address field values, date
 * and time, receiver details and comment. Changes produce new copies, as withDeliveryAddressValue
 * does.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.GeneratedTimeInterval
import ru.syneren.eshop.entity.shoppingCart.receiving.Day
import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime

data class ScopedState(
    val selectedPickupPointsGroupId: String?,
    val selectedPickupPointId: String?,
    val selectedDeliveryCitiesGroupId: String?,
    val selectedDeliveryCityId: String?,

    val deliveryAddressValues: Map<String, String>,

    val selectedDate: ReceivingTime?,
    val selectedTime: GeneratedTimeInterval?,

    val isReceivingByAnotherPerson: Boolean,

    val receiverName: String,
    val receiverPhone: String,
    val receiverEmail: String,
    val comment: String
) {

    /**
     * True once a pickup point or a delivery city is chosen; a selected group id alone does not
     * count.
     */
    fun hasPickupOrDelivery(): Boolean {
        return selectedPickupPointId != null || selectedDeliveryCityId != null
    }

    /**
     * Only a Day counts as specified, so null or any other value yields false.
     */
    fun isSelectedDateSpecified(): Boolean {
        return selectedDate is Day
    }

    /**
     * Map plus a pair adds or replaces that key, e.g. {"street": "A"} with ("street", "B") gives
     * {"street": "B"}; this state is left unchanged.
     */
    fun withDeliveryAddressValue(id: String, value: String): ScopedState {
        return copy(deliveryAddressValues = deliveryAddressValues + (id to value))
    }

    companion object {
        /**
         * No selections, no address values, not received by another person, and every text field
         * empty.
         */
        fun createEmptyScopedState(): ScopedState {
            return ScopedState(null, null, null, null,
                emptyMap(), null, null,
                false, "", "", "", "")
        }
    }

}
