/*
 * A serializable request with two optional API version numbers, both null by default. The extra
 * constructor keeps a value only when its bit in seen1 is set. Bit 1 is apiVersion and bit 2 is
 * apiVersionMinor, so seen1 = 2 keeps apiVersionMinor and sets apiVersion to null. write puts each
 * field at its descriptor index.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedBaseRequest(
    val apiVersion: Long? = null,
    val apiVersionMinor: Long? = null,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        apiVersion: Long?,
        apiVersionMinor: Long?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) apiVersion else null,
        if ((seen1 and 2) != 0) apiVersionMinor else null
    )

    companion object {
        @JvmStatic
        fun write(self: GeneratedBaseRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null field is skipped unless shouldEncodeElementDefault returns true. In that case
            // the null is written out explicitly.
            if ((self.apiVersion != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, kotlinx.serialization.internal.LongSerializer, self.apiVersion)
            if ((self.apiVersionMinor != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, kotlinx.serialization.internal.LongSerializer, self.apiVersionMinor)
        }
    }
}
