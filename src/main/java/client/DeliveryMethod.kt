/*
 * Enumerates three delivery methods; toString gives each name with a lowercase first letter, e.g.
 * Pickup gives "pickup".
 */
package client

public enum class DeliveryMethod {
    CourierDelivery,

    Pickup,

    Undefined;

    public override fun toString(): String {
        return when (this) {
            CourierDelivery -> "courierDelivery"
            Pickup -> "pickup"
            Undefined -> "undefined"
        }
    }
}
