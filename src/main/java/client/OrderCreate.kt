package client

import kotlinx.serialization.Serializable

/**
 * Only items, comment and the nullable fields have defaults, so receivingWay and payment must be
 * present when decoding.
 */
@Serializable
data class GeneratedOrderCreate(
    val items: List<GeneratedCartItem> = emptyList(),
    @Serializable(with = GeneratedShoppingCart2Serializer::class)
    val receivingWay: GeneratedShoppingCart2,
    val pickupAddress: GeneratedPickupAddress? = null,
    val deliveryAddress: GeneratedDeliveryAddress2? = null,
    val payment: GeneratedOrderCreatePayment,
    val senderContacts: GeneratedOrderContacts? = null,
    val receiverContacts: GeneratedOrderContacts? = null,
    val comment: String = "",
    val receivingAt: GeneratedReceivingAt? = null,
    val discount: Double? = null
)
