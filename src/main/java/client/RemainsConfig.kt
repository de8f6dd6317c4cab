/*
 * Holds the remains settings, a required useRemains flag and an optional moreThan limit, and lets
 * the serializer rebuild and write them. The bitmask constructor throws MissingFieldException when
 * bit 1 is clear and uses null for moreThan when bit 2 is clear.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** Generated RemainsConfig serializable class. */
@Serializable data class RemainsConfig(
  val useRemains: Boolean,

  val moreThan: Long? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        useRemains: Boolean,
        moreThan: Long?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("useRemains") else useRemains,
        if ((seen1 and 2) != 0) moreThan else null
    )

  companion object {
        @JvmStatic
        fun write(self: RemainsConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeBooleanElement(serialDesc, 0, self.useRemains)
            // moreThan is written with the nullable LongSerializer only when it is set or defaults
            // are requested. For example, seen1 = 1 decodes to a null moreThan.
            if ((self.moreThan != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, kotlinx.serialization.internal.LongSerializer, self.moreThan)
        }
    }
}
