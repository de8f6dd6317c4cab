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
    val receivingWay: ShoppingCart2,
    val pickupAddress: PickupAddress? = null,
    val deliveryAddress: GeneratedDeliveryAddress2? = null,
    val payment: OrderCreatePayment,
    val senderContacts: OrderContacts? = null,
    val receiverContacts: OrderContacts? = null,
    val comment: String = "",
    val receivingAt: ReceivingAt? = null,
    val discount: Double? = null
)
