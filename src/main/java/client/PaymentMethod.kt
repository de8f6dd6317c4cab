package client

import kotlinx.serialization.Serializable

/** Generated PaymentMethod serializable class. */
@Serializable data class GeneratedPaymentMethod(
  val noAction: NoActionPaymentMethod? = null,

  val sber: SberPaymentMethod? = null,

  val online: OnlinePaymentMethod? = null,

  val googlePay: GooglePayPaymentMethod? = null,

  val applePay: ApplePayPaymentMethod? = null
)
