/*
 * Holds optional name, phone and email contact values that default to null, with the constructor
 * and writer that the kotlinx.serialization serializer uses. No field is required, so seen1 = 0
 * builds an instance with all three fields null instead of throwing.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class OrderContacts(
    public val name: String? = null,
    public val phone: String? = null,
    public val email: String? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        name: String?,
        phone: String?,
        email: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) name else null,
        if ((seen1 and 2) != 0) phone else null,
        if ((seen1 and 4) != 0) email else null
    )

    override fun toString(): String =
        "GeneratedOrderContacts(name=$name, phone=$phone, email=$email)"

    companion object {
        @JvmStatic
        fun writeSelf(self: OrderContacts, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null field matches its default and is left out unless the encoder asks for
            // defaults. When it is written, it goes through the nullable path with
            // StringSerializer, so a null can still be emitted as null.
            if ((self.name != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.name)
            if ((self.phone != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.phone)
            if ((self.email != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.email)
        }
    }
}
