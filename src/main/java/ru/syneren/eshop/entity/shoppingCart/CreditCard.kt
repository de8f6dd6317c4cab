/*
 * Holds a saved bank card's binding id, expiry date, masked number and a card type that may be
 * null.
 */
package ru.syneren.eshop.entity.shoppingCart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreditCard(
        val bindingId: String,
        val expiryDate: String,
        val type: Type?,
        val maskedPan: String
) {
    @Serializable
    @SerialName("ru.syneren.eshop.entity.shoppingCart.CreditCard.Type")
    enum class Type {
        MASTER_CARD,
        VISA,
        MAESTRO,
        MIR
    }
}
