/*
 * Declares the model GeneratedOrderCreate together with the pieces its serializer calls to build
 * and write it. Of the ten elements, only receivingWay and payment are required; every other one
 * has a default of an empty list, null or an empty string. Decoding goes through the seen1
 * constructor, which rebuilds defaults for absent elements and throws for missing required ones.
 * encodeSelf writes each element at its index and skips those equal to their default unless the
 * encoder wants defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedOrderCreate(
    val items: List<GeneratedOrderItem> = emptyList(),
    @Serializable(with = ReceivingWaySerializer::class)
    val receivingWay: DeliveryMethod,
    val pickupAddress: PickupAddress? = null,
    val deliveryAddress: DeliveryAddress2? = null,
    val payment: OrderCreatePayment,
    val senderContacts: OrderContacts? = null,
    val receiverContacts: OrderContacts? = null,
    val comment: String = "",
    val receivingAt: ReceivingAt? = null,
    val discount: Double? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        items: List<GeneratedOrderItem>?,
        receivingWay: DeliveryMethod?,
        pickupAddress: PickupAddress?,
        deliveryAddress: DeliveryAddress2?,
        payment: OrderCreatePayment?,
        senderContacts: OrderContacts?,
        receiverContacts: OrderContacts?,
        comment: String?,
        receivingAt: ReceivingAt?,
        discount: Double?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) items!! else emptyList(),
        if ((seen1 and 2) == 0) throw MissingFieldException("receivingWay") else receivingWay!!,
        if ((seen1 and 4) != 0) pickupAddress else null,
        if ((seen1 and 8) != 0) deliveryAddress else null,
        if ((seen1 and 16) == 0) throw MissingFieldException("payment") else payment!!,
        if ((seen1 and 32) != 0) senderContacts else null,
        if ((seen1 and 64) != 0) receiverContacts else null,
        if ((seen1 and 128) != 0) comment!! else "",
        if ((seen1 and 256) != 0) receivingAt else null,
        if ((seen1 and 512) != 0) discount else null
    )

    companion object {
        // Writes the elements in index order 0 to 9. Each index must match the bit the secondary
        // constructor tests for that element, where element n has bit value 1 shl n.
        @JvmStatic
        fun encodeSelf(self: GeneratedOrderCreate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Example: an order with no items skips element 0 by default, and on decode bit value
            // 1 stays clear, so items becomes emptyList().
            if (self.items.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeSerializableElement(serialDesc, 0, ListSerializer(OrderItemSerializer), self.items)
            // Elements 1 and 4 are required, so they are written unconditionally; leaving them out
            // would make decoding throw MissingFieldException. Input holding only these two
            // elements gives seen1 = 2 or 16 = 18.
            output.encodeSerializableElement(serialDesc, 1, ReceivingWaySerializer(), self.receivingWay)
            if ((self.pickupAddress != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, PickupAddressSerializer, self.pickupAddress)
            if ((self.deliveryAddress != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, DeliveryAddressSerializer, self.deliveryAddress)
            output.encodeSerializableElement(serialDesc, 4, OrderCreatePaymentSerializer, self.payment)
            if ((self.senderContacts != null) || output.shouldEncodeElementDefault(serialDesc, 5)) output.encodeNullableSerializableElement(serialDesc, 5, GeneratedOrderContactsSerializer, self.senderContacts)
            if ((self.receiverContacts != null) || output.shouldEncodeElementDefault(serialDesc, 6)) output.encodeNullableSerializableElement(serialDesc, 6, GeneratedOrderContactsSerializer, self.receiverContacts)
            if ((self.comment != "") || output.shouldEncodeElementDefault(serialDesc, 7)) output.encodeStringElement(serialDesc, 7, self.comment)
            if ((self.receivingAt != null) || output.shouldEncodeElementDefault(serialDesc, 8)) output.encodeNullableSerializableElement(serialDesc, 8, ReceivingAtSerializer, self.receivingAt)
            // discount defaults to null rather than 0.0, so a real 0.0 discount is still written.
            if ((self.discount != null) || output.shouldEncodeElementDefault(serialDesc, 9)) output.encodeNullableSerializableElement(serialDesc, 9, kotlin.Double.serializer(), self.discount)
        }

        // Returns the shared GeneratedOrderCreateSerializer object.
        fun serializer(): KSerializer<GeneratedOrderCreate> = GeneratedOrderCreateSerializer
    }
}
