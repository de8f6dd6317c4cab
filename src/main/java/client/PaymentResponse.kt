/*
 * Server reply for a payment: success is required, and message defaults to the empty string. The
 * mask constructor throws MissingFieldException("success") when bit 1 is clear and uses "" when
 * bit 2 is clear. write always emits success but emits message only when it is non-empty or the
 * format asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.KSerializer
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

data class PaymentResponse(
    val success: Boolean,
    val message: String = ""
) {
    // Used by the serializer; `seen` marks which elements were read.
    constructor(
        seen: Int,
        success: Boolean,
        message: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) == 0) throw MissingFieldException("success") else success,
        if ((seen and 2) != 0) message!! else ""
    )

    override fun toString(): String {
        return "GeneratedPaymentResponse(success=" + this.success + ", message=" + this.message + ")"
    }

    override fun hashCode(): Int {
        // Encodes true as 1 and false as 0, e.g. success true with an empty message gives 1*31 + 0
        // = 31.
        var result = if (this.success) 1 else 0
        return result * 31 + this.message.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentResponse) {
            return false
        }
        return this.success == other.success && this.message == other.message
    }

    companion object {
        /**
         * Returns the GeneratedPaymentResponseSerializer object as this type's serializer.
         */
        fun serializer(): KSerializer<PaymentResponse> = GeneratedPaymentResponseSerializer
        @JvmStatic
        fun write(self: PaymentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {

            output.encodeBooleanElement(serialDesc, 0, self.success)

            // An empty message is the default and is left out unless the format asks for defaults,
            // so omitting it on the wire and reading it back both give "".
            val notDefault = self.message != ""
            if (notDefault || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeStringElement(serialDesc, 1, self.message)
            }
        }
    }
}
