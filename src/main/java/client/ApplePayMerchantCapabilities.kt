package client

import kotlinx.serialization.Serializable

/**
 * Возможности мерчанта Apple Pay.
 *
 * @property capability3DS True, если мерчант поддерживает 3DS.
 * @property capabilityEMV True, если мерчант поддерживает EMV.
 */
@Serializable
public data class GeneratedPaymentApplePay_merchantCapabilities(
    val capability3DS: Boolean? = null,
    val capabilityEMV: Boolean? = null
)
