package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.Conditions
import client.OrderCreationOptionalField
import client.OrderCreationReceiverContacts
import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.ReceivingTypeAdapter

// The names the order blocks of this package read the client models, the scoped state, the
// adapters and the listeners by.

/** The contacts of the other person who may receive the order; null when the way offers none. */
internal val Conditions.contacts: OrderCreationReceiverContacts? get() = sourceDetails

/**
 * Receiving by another person can be chosen once a pickup point or a delivery city is chosen, the
 * same condition that lets the block's date be picked; until then a tap on the option goes to the
 * address block (PresenterClickListener).
 */
internal val ScopedState.isReceivingByAnotherPersonAvailable: Boolean get() = hasPickupOrDelivery()

/** An optional field's label is its placeholder. */
internal val OrderCreationOptionalField.label: String get() = placeholder

/** Marks the way with this id as the selected one. */
internal fun ReceivingTypeAdapter.setSelectedType(wayId: String?) {
    selectedType = wayId
}

/** Keys a date or time row by its class. */
internal typealias ItemValueExtractor = ClassKeyExtractor

/** The option's check box: each change toggles receiving by another person. */
internal typealias ReceivingByAnotherPersonCheckListener = PresenterCheckedListener

/** The overlay over the option while it is unavailable: a tap goes to the address block. */
internal typealias OverlayClickListener = PresenterClickListener
