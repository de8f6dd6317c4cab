/*
 * Holds the two blocks used in order creation and lets the serializer rebuild and write them. The
 * bitmask constructor turns the decoded-element flags into the primary constructor's arguments,
 * and writeSelf emits elements under the same indices. receivingWays is required, so a clear bit 1
 * throws MissingFieldException, while userAgreement falls back to null.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** Generated OrderCreationCommonBlocks serializable class. */
@Serializable data class GeneratedOrderCreationCommonBlocks(
  val receivingWays: GeneratedOrderCreationReceivingWays,

  val userAgreement: OrderCreationUserAgreement? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        receivingWays: GeneratedOrderCreationReceivingWays?,
        userAgreement: OrderCreationUserAgreement?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("receivingWays") else receivingWays!!,
        if ((seen1 and 2) != 0) userAgreement else null
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedOrderCreationCommonBlocks, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, GeneratedOrderCreationReceivingWaysSerializer, self.receivingWays)
            // userAgreement is skipped when null unless the encoder asks for defaults, and
            // decoding then restores it to null; for example, seen1 = 1 gives a null
            // userAgreement.
            if ((self.userAgreement != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, OrderCreationUserAgreementSerializer, self.userAgreement)
        }
    }
}
