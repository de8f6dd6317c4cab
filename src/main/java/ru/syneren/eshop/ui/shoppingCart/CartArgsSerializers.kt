/*
 * Serializers for cart arguments. Each one is an ArgsSerializer built from a type name, an ordered
 * list of fields (each with its own serializer and a getter) and a factory that rebuilds the
 * object from the decoded values by position. The factory's indices must follow the field list's
 * order. The cart nests the line serializer through ListSerializer, so a cart is written line by
 * line.
 */
package ru.syneren.eshop.ui.shoppingCart

import client.DeliveryAddress2
import client.DeliveryAddressSerializer
import client.DeliveryMethod
import client.GeneratedOrderContactsSerializer
import client.GeneratedProductPreview
import client.GeneratedProductPreviewSerializer
import client.OrderContacts
import client.PickupAddress
import client.PickupAddressSerializer
import client.ReceivingAt
import client.ReceivingAtSerializer
import client.ReceivingWaySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer

/**
 * Serializers of the cart screens' Args fields (there is no serialization plugin), in the
 * ui.ArgsSerializer form: a cart line, the cart, the and the order's fields.
 */
val ShoppingCartItemArgsSerializer = ArgsSerializer<ShoppingCart.Item>("ShoppingCart.Item", listOf(
    ArgsField("productPreview", GeneratedProductPreviewSerializer) { it.productPreview },
    ArgsField("quantity", Int.serializer()) { it.quantity }
)) { ShoppingCart.Item(it[0] as GeneratedProductPreview, it[1] as Int) }

/**
 * One field holds every line, each written with ShoppingCartItemArgsSerializer.
 */
val ShoppingCartArgsSerializer = ArgsSerializer<ShoppingCart>("ShoppingCart", listOf(
    ArgsField("items", ListSerializer(ShoppingCartItemArgsSerializer)) { it.items }
)) {
    // The generic list type is erased at runtime, so the cast to a list of items cannot be checked
    // and needs the suppression.
    @Suppress("UNCHECKED_CAST")
    ShoppingCart(it[0] as List<ShoppingCart.Item>)
}

/**
 * Fields marked nullable can round-trip a missing contact, address or receiving time. The
 * receiving way and the comment must be present.
 */
val OrderFieldsArgsSerializer = ArgsSerializer<OrderFields>("OrderFields", listOf(
    ArgsField("receivingWay", ReceivingWaySerializer()) { it.receivingWay },
    ArgsField("senderContacts", GeneratedOrderContactsSerializer.nullable) { it.senderContacts },
    ArgsField("receiverContacts", GeneratedOrderContactsSerializer.nullable) { it.receiverContacts },
    ArgsField("pickupAddress", PickupAddressSerializer.nullable) { it.pickupAddress },
    ArgsField("deliveryAddress", DeliveryAddressSerializer.nullable) { it.deliveryAddress },
    ArgsField("comment", String.serializer()) { it.comment },
    ArgsField("receivingAt", ReceivingAtSerializer.nullable) { it.receivingAt }
)) {
    // Positions 0 to 6 follow the field list above. Moving a field on one side only breaks the
    // casts. Swapping the two contacts, both OrderContacts?, would pass the casts but silently
    // exchange sender and receiver.
    OrderFields(
        it[0] as DeliveryMethod,
        it[1] as OrderContacts?,
        it[2] as OrderContacts?,
        it[3] as PickupAddress?,
        it[4] as DeliveryAddress2?,
        it[5] as String,
        it[6] as ReceivingAt?
    )
}
