package ru.syneren.eshop.domain.shoppingcart

import client.CreateOrderSource
import client.GeneratedBankCard
import client.GeneratedOrderCreationPayment
import client.Platform
import ru.syneren.eshop.entity.shoppingCart.ApplePayOption
import ru.syneren.eshop.entity.shoppingCart.GooglePayOption
import ru.syneren.eshop.entity.shoppingCart.NoActionOption
import ru.syneren.eshop.entity.shoppingCart.OnlinePaymentOption
import ru.syneren.eshop.entity.shoppingCart.PaymentMethod
import ru.syneren.eshop.entity.shoppingCart.SberCartItem

/**
 * The methods the payment screen lists, in the config's order. Each explicit method fills one of
 * its fields. An online method is offered once per saved card (GET /order/cards, asked only when
 * an online method is present) and once as a payment with a new card. Google Pay is offered on
 * Android only, Apple Pay on iOS only.
 */
class GetPaymentMethods(private val source: CreateOrderSource) {

    suspend fun execute(payment: GeneratedOrderCreationPayment, deviceOS: Platform): List<PaymentMethod> {
        val cards = if (payment.explicitMethods.any { it.online != null }) {
            // Answers other than the card list (None, UpdateRequiredAlert) carry no cards.
            (source.fetch().result.model as? List<*>).orEmpty().filterIsInstance<GeneratedBankCard>()
        } else {
            emptyList()
        }
        return payment.explicitMethods.flatMap { method ->
            method.noAction?.let { listOf(NoActionOption(it.id, it.iconUrl, it.title)) }
                ?: method.sber?.let { listOf(SberCartItem(it.id, it.iconUrl, it.title)) }
                ?: method.online?.let { online ->
                    cards.map { card -> OnlinePaymentOption(online.id, card.iconUrl, card.title, card) } +
                        SberCartItem(online.id, online.iconUrl, online.title)
                }
                ?: method.googlePay?.takeIf { deviceOS == Platform.Android }?.let { listOf(GooglePayOption(it.id, it.iconUrl, it.title)) }
                ?: method.applePay?.takeIf { deviceOS == Platform.IOS }?.let { listOf(ApplePayOption(it.id, it.iconUrl, it.title)) }
                ?: emptyList()
        }
    }
}
