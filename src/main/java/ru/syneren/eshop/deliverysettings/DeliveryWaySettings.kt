package ru.syneren.eshop.deliverysettings

import f.e.a.c
import f.e.a.h_2
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Every key is prefixed with wayId, so separate receiving ways never share a stored value. For
 * example, wayId "pickup" gives the key "pickup_RECEIVER_NAME".
 */
internal class DeliveryWaySettings(
    private val store: DeliverySettingsRepository,
    wayId: String,
    settings: h_2
) {
    var selectedPickupPointsGroupId: String? by c.c(settings, wayId + "_SELECTED_PICKUP_POINTS_GROUP_ID")
    var selectedPickupPointId: String? by c.c(settings, wayId + "_SELECTED_PICKUP_POINT_ID")
    var selectedDeliveryZonesGroupId: String? by c.c(settings, wayId + "_SELECTED_DELIVERY_ZONES_GROUP_ID")
    var selectedDeliveryZoneId: String? by c.c(settings, wayId + "_SELECTED_DELIVERY_ZONE_ID")
    var isReceivingByAnotherPerson: Boolean by c.a(settings, wayId + "_IS_RECEIVING_BY_ANOTHER_PERSON", false)
    var receiverName: String by c.d(settings, wayId + "_RECEIVER_NAME", "")
    var receiverPhone: String by c.d(settings, wayId + "_RECEIVER_PHONE", "")
    var receiverEmail: String by c.d(settings, wayId + "_RECEIVER_EMAIL", "")
    var deliveryAddressValuesString: String? by c.c(settings, wayId + "_DELIVERY_ADDRESS")

    /**
     * An absent string gives an empty map. Entries holding JSON null are dropped by contentOrNull.
     * A document that is not an object, or a value that is not a primitive, throws.
     */
    var deliveryAddressValues: Map<String, String>
        get() = deliveryAddressValuesString
            ?.let { store.json.parseToJsonElement(it).jsonObject }
            ?.mapNotNull { (key, value) -> value.jsonPrimitive.contentOrNull?.let { key to it } }
            ?.toMap()
            .orEmpty()
        set(value) {
            // An object is always written, so an empty map is stored as "{}" rather than cleared
            // to null.
            deliveryAddressValuesString = store.json.encodeToString(
                JsonObject.serializer(),
                buildJsonObject {
                    value.forEach { (key, v) -> put(key, v) }
                }
            )
        }
}
