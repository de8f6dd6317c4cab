/*
 * Identifies a discounted product by id and quantity, and both are required. The mask constructor
 * throws MissingFieldException("id") when bit 1 is clear and MissingFieldException("quantity")
 * when bit 2 is clear. write always emits both elements.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

data class DiscountProduct(
    val id: String,
    val quantity: Long
) {
    // Used by the serializer; `seen` marks which elements were read.
    constructor(
        seen: Int,
        id: String?,
        quantity: Long,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen and 2) == 0) throw MissingFieldException("quantity") else quantity
    )

    override fun toString(): String {
        return "GeneratedOrderDiscountProduct(id=" + this.id + ", quantity=" + this.quantity + ")"
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        // Combines the two hashes with a multiplier of 31, e.g. quantity 2 gives id.hashCode()*31
        // + 2.
        return result * 31 + this.quantity.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiscountProduct) {
            return false
        }
        return this.id == other.id && this.quantity == other.quantity
    }

    companion object {
        @JvmStatic
        fun write(self: DiscountProduct, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Both elements are written without a shouldEncodeElementDefault check, because
            // neither has a default value.
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeLongElement(serialDesc, 1, self.quantity)
        }
    }
}
