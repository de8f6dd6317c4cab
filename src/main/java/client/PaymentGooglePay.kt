package client

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so any subset of keys decodes. toString keeps
 * the Generated prefix.
 */
@Serializable
data class PaymentGooglePay(
  val baseRequest: GeneratedBaseRequest? = null,
  val paymentGateway: PaymentGatewayInfo? = null,
  val allowedCardNetworks: List<String>? = null,
  val allowedCardAuthMethods: List<String>? = null,
  val transactionInfo: GeneratedTransactionInfo? = null,
  val merchantName: String? = null,
) {
  override fun toString(): String =
    "GeneratedPaymentGooglePay(baseRequest=$baseRequest, paymentGateway=$paymentGateway, allowedCardNetworks=$allowedCardNetworks, allowedCardAuthMethods=$allowedCardAuthMethods, transactionInfo=$transactionInfo, merchantName=$merchantName)"
}
