/*
 * Describes how an order is created for one receiving way: a required way id and payment, plus
 * seven optional parts that default to null. Each non-string property names its own serializer in
 * its annotation. The seen1 constructor and writeSelf must use those same serializers and the same
 * element order, from receivingWayId at 0 through cashBack at 8. Decoding maps element n to bit
 * 2^n of seen1. So seen1 = 11 (bits 1, 2 and 8) keeps receivingWayId, payment and deliveryAddress
 * and sets the other six to null, while seen1 = 1 throws MissingFieldException for payment.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
public data class OrderCreationConfigForWay(
    public val receivingWayId: String,
    @Serializable(GeneratedOrderCreationPaymentSerializer::class)
    public val payment: GeneratedOrderCreationPayment,
    @Serializable(OrderCreationContactsSerializer::class)
    public val contacts: GeneratedOrderCreationContacts? = null,
    @Serializable(GeneratedOrderCreationDeliveryAddressSerializer::class)
    public val deliveryAddress: GeneratedOrderCreationDeliveryAddress? = null,
    @Serializable(OrderCreationPickupAddressSerializer::class)
    public val pickupAddress: OrderCreationPickupAddress? = null,
    @Serializable(OrderCreationConditionsSerializer::class)
    public val conditions: OrderCreationConditions? = null,
    @Serializable(OrderCreationAdditionalInfoSerializer::class)
    public val additionalInfo: OrderCreationAdditionalInfo? = null,
    @Serializable(OrderCreationPromptSerializer::class)
    public val prompt: OrderCreationPrompt? = null,
    @Serializable(GeneratedOrderCreationCashBackSerializer::class)
    public val cashBack: GeneratedOrderCreationCashBack? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        receivingWayId: String?,
        payment: GeneratedOrderCreationPayment?,
        contacts: GeneratedOrderCreationContacts?,
        deliveryAddress: GeneratedOrderCreationDeliveryAddress?,
        pickupAddress: OrderCreationPickupAddress?,
        conditions: OrderCreationConditions?,
        additionalInfo: OrderCreationAdditionalInfo?,
        prompt: OrderCreationPrompt?,
        cashBack: GeneratedOrderCreationCashBack?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("receivingWayId") else receivingWayId!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("payment") else payment!!,
        if ((seen1 and 4) != 0) contacts else null,
        if ((seen1 and 8) != 0) deliveryAddress else null,
        if ((seen1 and 16) != 0) pickupAddress else null,
        if ((seen1 and 32) != 0) conditions else null,
        if ((seen1 and 64) != 0) additionalInfo else null,
        if ((seen1 and 128) != 0) prompt else null,
        if ((seen1 and 256) != 0) cashBack else null
    )

    override fun toString(): String =
        "GeneratedOrderCreationConfigForWay(receivingWayId=$receivingWayId, payment=$payment, contacts=$contacts" +
            ", deliveryAddress=$deliveryAddress, pickupAddress=$pickupAddress, conditions=$conditions" +
            ", additionalInfo=$additionalInfo, prompt=$prompt, cashBack=$cashBack)"

    companion object {
        @JvmStatic
        fun writeSelf(self: OrderCreationConfigForWay, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The two required elements are written unconditionally because they have no default
            // to fall back on. Payment uses the serializer named on its property, so the encoded
            // and decoded forms agree.
            output.encodeStringElement(serialDesc, 0, self.receivingWayId)
            output.encodeSerializableElement(serialDesc, 1, GeneratedOrderCreationPaymentSerializer, self.payment)
            // Each optional part is written only when it is non-null or the encoder asks for
            // defaults. When the encoder declines defaults, a config holding only the two required
            // values encodes just elements 0 and 1.
            if ((self.contacts != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, OrderCreationContactsSerializer, self.contacts)
            if ((self.deliveryAddress != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, GeneratedOrderCreationDeliveryAddressSerializer, self.deliveryAddress)
            if ((self.pickupAddress != null) || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeNullableSerializableElement(serialDesc, 4, OrderCreationPickupAddressSerializer, self.pickupAddress)
            if ((self.conditions != null) || output.shouldEncodeElementDefault(serialDesc, 5)) output.encodeNullableSerializableElement(serialDesc, 5, OrderCreationConditionsSerializer, self.conditions)
            if ((self.additionalInfo != null) || output.shouldEncodeElementDefault(serialDesc, 6)) output.encodeNullableSerializableElement(serialDesc, 6, OrderCreationAdditionalInfoSerializer, self.additionalInfo)
            if ((self.prompt != null) || output.shouldEncodeElementDefault(serialDesc, 7)) output.encodeNullableSerializableElement(serialDesc, 7, OrderCreationPromptSerializer, self.prompt)
            // Index 8 must stay in step with the bit 256 check in the seen1 constructor. Adding a
            // property means extending the constructor, the writer and the toString text together.
            if ((self.cashBack != null) || output.shouldEncodeElementDefault(serialDesc, 8)) output.encodeNullableSerializableElement(serialDesc, 8, GeneratedOrderCreationCashBackSerializer, self.cashBack)
        }
    }
}
