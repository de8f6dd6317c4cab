package ru.syneren.eshop.domain.shoppingcart

import client.GeneratedOrderToken
import client.OrderApi
import client.PaymentResponse

/**
 * Confirms a platform (Google Pay) payment: POST /order/payment/{orderNumber} with the token the
 * platform gave. The order number is the id the created order's payment action carries.
 */
class OrderPaymentUseCase(private val orderApi: OrderApi) {

    suspend fun execute(orderNumber: Long, paymentToken: String): PaymentResponse =
        orderApi.confirmPayment(orderNumber.toString(), GeneratedOrderToken(paymentToken)).unwrapResponseModel()
}
