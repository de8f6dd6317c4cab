/*
 * Persists the order-creation cart state in a Settings key-value store and rebuilds it from there.
 * Top-level keys hold the selected receiving way id and the user's name, phone and email. A JSON
 * array holds the ids of the ways that were written, and each way's own fields live under keys
 * prefixed by its id through DeliveryWaySettings. setCart writes all of these. getCart reads the
 * selected id first and returns null when it is absent; otherwise it walks the stored id list and
 * builds one ScopedState per id.
 */
package ru.syneren.eshop.deliverysettings

import com.russhwolf.settings.Settings
import com.russhwolf.settings.nullableString
import com.russhwolf.settings.string
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState
import ru.syneren.eshop.presentation.orderCreation.CartStateHolder

class DeliverySettingsRepository(
    private val settings: Settings,
    internal val json: Json
) : CartStateHolder {
    /**
     * setCart stores the ids of the ways it writes here; getCart rebuilds those ways.
     */
    private var receivingWayIdsString: String? by settings.nullableString("RECEIVING_WAY_IDS")
    /**
     * Only whether this key is present decides if getCart returns a state at all; the three
     * contact fields below read as an empty string when unset.
     */
    private var selectedReceivingWayId: String? by settings.nullableString("SELECTED_RECEIVING_WAY_ID")
    private var userName: String by settings.string("USER_NAME", "")
    private var userPhone: String by settings.string("USER_PHONE", "")
    private var userEmail: String by settings.string("USER_EMAIL", "")

    /**
     * The value is a JSON array of strings, for example ["a","b"]. An absent value gives an empty
     * list, and malformed JSON throws from parse.
     */
    private val receivingWayIds: List<String>
        get() = receivingWayIdsString
            ?.let { json.parse(ListSerializer(String.serializer()), it) }.orEmpty()

    /**
     * Values are read through the delegates at call time, so a listed way id whose prefixed keys
     * were never written yields null ids, an empty address map, false and empty strings.
     */
    override fun getCart(): OrderCreationBlocksState? {
        return selectedReceivingWayId?.let {
            OrderCreationBlocksState(
                selectedReceivingWayId = it,
                userName = userName,
                userPhone = userPhone,
                userEmail = userEmail,
                scopedByReceivingWayId = receivingWayIds.associateWith {
                    // A fresh DeliveryWaySettings per id only binds that id's prefixed keys. The
                    // stored zone fields fill the ScopedState city fields, and the two null
                    // arguments and the trailing empty string fill ScopedState parameters that are
                    // not stored here.
                    DeliveryWaySettings(this, it, settings).run {
                        ScopedState(
                            selectedPickupPointsGroupId = selectedPickupPointsGroupId,
                            selectedPickupPointId = selectedPickupPointId,
                            selectedDeliveryCitiesGroupId = selectedDeliveryZonesGroupId,
                            selectedDeliveryCityId = selectedDeliveryZoneId,
                            deliveryAddressValues = deliveryAddressValues,
                            null,
                            null,
                            isReceivingByAnotherPerson = isReceivingByAnotherPerson,
                            receiverName = receiverName,
                            receiverPhone = receiverPhone,
                            receiverEmail = receiverEmail,
                            ""
                        )
                    }
                }
            )
        }
    }

    override fun setCart(state: OrderCreationBlocksState) {
        selectedReceivingWayId = state.selectedReceivingWayId
        userName = state.userName
        userPhone = state.userPhone
        userEmail = state.userEmail
        // The id list is written before the per-way values. For keys courier and pickup the stored
        // string is ["courier","pickup"]. getCart rebuilds only the ways named in this list, so
        // keys of a way left out of a later map stay in settings but are no longer read back.
        receivingWayIdsString = json.stringify(ListSerializer(String.serializer()), state.scopedByReceivingWayId.keys.toList())
        state.scopedByReceivingWayId.forEach { (id, fields) ->
            DeliveryWaySettings(this, id, settings).run {
                selectedPickupPointsGroupId = fields.selectedPickupPointsGroupId
                selectedPickupPointId = fields.selectedPickupPointId
                selectedDeliveryZonesGroupId = fields.selectedDeliveryCitiesGroupId
                selectedDeliveryZoneId = fields.selectedDeliveryCityId
                deliveryAddressValues = fields.deliveryAddressValues
                isReceivingByAnotherPerson = fields.isReceivingByAnotherPerson
                receiverName = fields.receiverName
                receiverPhone = fields.receiverPhone
                receiverEmail = fields.receiverEmail
            }
        }
    }
}
