/*
 * Immutable state of the order-creation form. It holds buyer contact strings shared by all
 * receiving ways, one ScopedState per way id, and which field validators are switched on. Each
 * with* method returns a changed copy, so callers must keep the returned value. Scoped reads and
 * writes target selectedReceivingWayId. isValidated reports whether a field's validator is active:
 * globally, per way, or for every field after withFullValidation. toOrderFields turns the selected
 * way's state into the OrderFields request.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.BaseModel
import client.Contacts
import client.DeliveryAddress2
import client.GeneratedDeliveryAddressValue
import client.DeliveryMethod
import client.OrderContacts
import client.PickupAddress
import client.ReceivingAt
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.receiving.CustomString

/**
 * Scalar validators stay active across all ways, while scoped ones are stored per way id, so
 * changing the selected way swaps in that way's set.
 */
data class OrderCreationBlocksState(
    val selectedReceivingWayId: String,
    val userName: String,
    val userPhone: String,
    val userEmail: String,
    val scopedByReceivingWayId: Map<String, ScopedState>,
    private val activatedGlobalValidators: Set<ScalarField<*>> = emptySet(),
    private val activatedScopedValidatorsByWayId: Map<String, Set<ScopedField<*>>> = emptyMap(),
    private val isFullValidated: Boolean = false,
) {
    /**
     * Goes through getScopedForWay, so a selected way with no stored entry reads as an empty
     * state.
     */
    val selectedScoped: ScopedState
        get() = getScopedForWay(selectedReceivingWayId)

    /**
     * An absent way id is appended; for an existing one only its value is replaced and every other
     * way keeps its state.
     */
    private fun withScopedFor(
        receivingWayId: String,
        nextState: ScopedState,
    ): OrderCreationBlocksState =
        copy(
            scopedByReceivingWayId =
                if (!scopedByReceivingWayId.containsKey(receivingWayId)) {
                    scopedByReceivingWayId + (receivingWayId to nextState)
                } else {
                    scopedByReceivingWayId.mapValues { (wayId, value) -> if (wayId == receivingWayId) nextState else value }
                },
        )

    /**
     * From here on isValidated returns true for every field, whatever the activated sets hold.
     */
    fun withFullValidation(): OrderCreationBlocksState = copy(isFullValidated = true)

    /**
     * Example: a ScopedField activated while on "pickup" reports false once selectedReceivingWayId
     * becomes "courierDelivery", until it is activated there too.
     */
    fun isValidated(field: Field<*>): Boolean =
        if (isFullValidated) {
            true
        } else {
            when (field) {
                is ScalarField<*> -> field in activatedGlobalValidators
                is ScopedField<*> -> field in activatedScopedValidatorsByWayId[selectedReceivingWayId].orEmpty()
            }
        }

    /**
     * Builds the request from the selected way only; blocksForWay is checked just for a Contacts
     * block. A delivery address needs both a cities group id and a city id, and it sends each
     * deliveryAddressValues entry as an id/value pair.
     */
    fun toOrderFields(blocksForWay: List<BaseModel>): OrderFields {
        val scoped = selectedScoped
        val hasContacts = blocksForWay.any { it is Contacts }
        // selectedReceivingWayId must be a DeliveryMethod's wire name ("pickup", "courierDelivery"),
        // or first throws NoSuchElementException. Order contacts are sent only when the way has a
        // Contacts block.
        return OrderFields(
            receivingWay = DeliveryMethod.values().first { it.toString() == selectedReceivingWayId },
            senderContacts =
                if (hasContacts) {
                    OrderContacts(
                        name = userName,
                        phone = userPhone,
                        email = userEmail,
                    )
                } else {
                    null
                },
            receiverContacts =
                if (scoped.isReceivingByAnotherPerson) {
                    // Receiver contacts are sent only when another person receives the order;
                    // otherwise the field is null.
                    OrderContacts(
                        name = scoped.receiverName,
                        phone = scoped.receiverPhone,
                        email = scoped.receiverEmail,
                    )
                } else {
                    null
                },
            pickupAddress =
                scoped.selectedPickupPointId?.let { pickupId ->
                    scoped.selectedPickupPointsGroupId?.let {
                        // Both the point id and the points group id must be set, yet only the
                        // point id is sent.
                        PickupAddress(pointId = pickupId)
                    }
                },
            deliveryAddress =
                scoped.selectedDeliveryCitiesGroupId?.let { groupId ->
                    scoped.selectedDeliveryCityId?.let { cityId ->
                        DeliveryAddress2(
                            cityId = cityId,
                            values =
                                scoped.deliveryAddressValues.map { (key, value) ->
                                    GeneratedDeliveryAddressValue(
                                        id = key,
                                        value = value,
                                    )
                                },
                        )
                    }
                },
            comment = scoped.comment,
            receivingAt =
                scoped.selectedDate?.let { date ->
                    ReceivingAt(
                        customString =
                            when (date) {
                                is CustomString -> {
                                    // Only a CustomString date carries text. Other date kinds send
                                    // just timeInterval, and a null date sends no receivingAt.
                                    date.value
                                }

                                else -> {
                                    null
                                }
                            },
                        timeInterval = scoped.selectedTime,
                    )
                },
        )
    }

    /**
     * Nothing is stored here: a missing way gets a new empty state on each call, so edits to it
     * are lost unless passed to withSelectedScoped.
     */
    fun getScopedForWay(receivingWayId: String): ScopedState =
        scopedByReceivingWayId[receivingWayId] ?: ScopedState.createEmptyScopedState()

    fun withValidator(field: Field<*>): OrderCreationBlocksState =
        when (field) {
            is ScopedField<*> -> {
                // Recorded under the currently selected way. Re-adding a field that is already
                // active leaves the set unchanged.
                val wayId = selectedReceivingWayId
                copy(
                    activatedScopedValidatorsByWayId =
                        activatedScopedValidatorsByWayId +
                            (wayId to (activatedScopedValidatorsByWayId[wayId].orEmpty() + field)),
                )
            }

            is ScalarField<*> -> {
                // A scalar validator becomes active for every way at once.
                copy(
                    activatedGlobalValidators = activatedGlobalValidators + field,
                )
            }
        }

    /**
     * The only way shown to store changes to the selected way's scoped state.
     */
    fun withSelectedScoped(nextScoped: ScopedState): OrderCreationBlocksState =
        withScopedFor(
            receivingWayId = selectedReceivingWayId,
            nextState = nextScoped,
        )
}
