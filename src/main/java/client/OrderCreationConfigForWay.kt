package client

import kotlinx.serialization.Serializable

/**
 * Only receivingWayId and payment are required; every other part defaults to null when absent, and
 * each property names its serializer explicitly.
 */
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
    /**
     * The printed name carries a "Generated" prefix rather than this class name; all nine
     * properties appear in declaration order.
     */
    override fun toString(): String =
        "GeneratedOrderCreationConfigForWay(receivingWayId=$receivingWayId, payment=$payment, contacts=$contacts" +
            ", deliveryAddress=$deliveryAddress, pickupAddress=$pickupAddress, conditions=$conditions" +
            ", additionalInfo=$additionalInfo, prompt=$prompt, cashBack=$cashBack)"
}
