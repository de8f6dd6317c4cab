/*
 * Maps one receiving way's delivery fields onto Settings keys built from the way id plus a fixed
 * suffix. Each property reads or writes settings directly on every access. The address map is kept
 * as one JSON object string, handled with the repository's Json instance.
 */
package ru.syneren.eshop.deliverysettings

import com.russhwolf.settings.Settings
import com.russhwolf.settings.boolean
import com.russhwolf.settings.nullableString
import com.russhwolf.settings.string
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.json

internal class DeliveryWaySettings(
    private val store: DeliverySettingsRepository,
    wayId: String,
    settings: Settings
) {
    /**
     * For way id pickup this key is pickup_SELECTED_PICKUP_POINTS_GROUP_ID; the other properties
     * follow the same pattern.
     */
    var selectedPickupPointsGroupId: String? by settings.nullableString(wayId + "_SELECTED_PICKUP_POINTS_GROUP_ID")
    var selectedPickupPointId: String? by settings.nullableString(wayId + "_SELECTED_PICKUP_POINT_ID")
    var selectedDeliveryZonesGroupId: String? by settings.nullableString(wayId + "_SELECTED_DELIVERY_ZONES_GROUP_ID")
    var selectedDeliveryZoneId: String? by settings.nullableString(wayId + "_SELECTED_DELIVERY_ZONE_ID")
    var isReceivingByAnotherPerson: Boolean by settings.boolean(wayId + "_IS_RECEIVING_BY_ANOTHER_PERSON", false)
    var receiverName: String by settings.string(wayId + "_RECEIVER_NAME", "")
    var receiverPhone: String by settings.string(wayId + "_RECEIVER_PHONE", "")
    var receiverEmail: String by settings.string(wayId + "_RECEIVER_EMAIL", "")
    var deliveryAddressValuesString: String? by settings.nullableString(wayId + "_DELIVERY_ADDRESS")

    /**
     * The getter parses the stored object and keeps only entries whose value is a primitive with
     * non-null content, so {"city":"X","flat":null} reads as {city=X}. An absent string gives an
     * empty map, while a non-object or a nested value throws. The setter rebuilds and stores the
     * whole object from the given map.
     */
    var deliveryAddressValues: Map<String, String>
        get() = deliveryAddressValuesString
            ?.let { store.json.parseJson(it).jsonObject }
            ?.mapNotNull { (key, value) -> value.primitive.contentOrNull?.let { key to it } }
            ?.toMap()
            .orEmpty()
        set(value) {
            deliveryAddressValuesString = store.json.stringify(
                JsonObject.serializer(),
                json {
                    value.forEach { (key, v) -> key to v }
                }
            )
        }
}
