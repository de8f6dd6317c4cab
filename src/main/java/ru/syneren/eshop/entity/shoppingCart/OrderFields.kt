/*
 * Holds the delivery, contact and comment details collected for an order, and turns them into a
 * GeneratedOrderCreate request. createOrder takes the order items, the chosen payment item and a
 * total from the caller, and copies every stored field across unchanged. Only the payment block is
 * built from the arguments, and the total is passed on as the request's discount.
 */
package ru.syneren.eshop.entity.shoppingCart

import client.DeliveryAddress2
import client.DeliveryMethod
import client.ReceivingWaySerializer as DeliveryMethodSerializer
import client.GeneratedOrderItem
import client.OrderContacts
import client.GeneratedOrderCreate
import client.OrderCreatePayment
import client.OrderCreatePaymentOnline
import client.PickupAddress
import client.ReceivingAt
import kotlinx.serialization.Serializable

/**
 * The nullable address, contact and receiving-time fields pass through to the request as null when
 * absent, and receivingWay is encoded with ReceivingWaySerializer under its import alias.
 */
@Serializable
data class OrderFields(
        @Serializable(with = DeliveryMethodSerializer::class)
        val receivingWay: DeliveryMethod,
        val senderContacts: OrderContacts?,
        val receiverContacts: OrderContacts?,
        val pickupAddress: PickupAddress?,
        val deliveryAddress: DeliveryAddress2?,
        val comment: String,
        val receivingAt: ReceivingAt?
) {
    /**
     * Payment type is the chosen item's id. Online details carrying the card's id are sent
     * only when that item is an OnlinePaymentOption; any other method leaves online null.
     */
    fun createOrder(orderItems: List<GeneratedOrderItem>, paymentMethod: CartItemBase, total: Double) = GeneratedOrderCreate(
            items = orderItems,
            receivingWay = receivingWay,
            pickupAddress = pickupAddress,
            deliveryAddress = deliveryAddress,
            payment = OrderCreatePayment(methodId = paymentMethod.id, online = (paymentMethod as? OnlinePaymentOption)?.let { OrderCreatePaymentOnline(it.bankCard.id) }),
            senderContacts = senderContacts,
            receiverContacts = receiverContacts,
            comment = comment,
            receivingAt = receivingAt,
            discount = total)
}
