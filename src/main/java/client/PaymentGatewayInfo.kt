/*
 * Holds an optional gateway name and merchant id, both defaulting to null. The secondary
 * constructor keeps a decoded value only when its seen1 bit is set, so seen1 = 1 keeps gateway and
 * leaves gatewayMerchantId null.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.Serializable

@Serializable
public class PaymentGatewayInfo(
	public val gateway: String? = null,
	public val gatewayMerchantId: String? = null,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        gateway: String?,
        gatewayMerchantId: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) gateway else null,
        if ((seen1 and 2) != 0) gatewayMerchantId else null
    )

	override fun equals(other: Any?): Boolean = other === this ||
			other is PaymentGatewayInfo && other.gateway == this.gateway &&
			other.gatewayMerchantId == this.gatewayMerchantId

	override fun hashCode(): Int {
		var result = 0
		// A null field adds 0, so two all-null instances hash to 0.
		result = result * 31 + (this.gateway?.hashCode() ?: 0)
		result = result * 31 + (this.gatewayMerchantId?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "GeneratedPaymentGateway(gateway=$gateway," +
				" gatewayMerchantId=$gatewayMerchantId)"
	}
}
