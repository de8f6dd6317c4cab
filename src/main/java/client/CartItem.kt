/*
 * Holds one order line (product id, quantity and price) with value equality and a companion write
 * that sends the three fields to a CompositeEncoder. The secondary constructor throws when any
 * field is missing, so decoding requires all three.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

/**
 * Example: a seen1 of 0b011 accepts productId and quantity but throws
 * MissingFieldException("price"), because bit 0b100 is clear.
 */
public class GeneratedOrderItem(
    public val productId: String,
    public val quantity: Long,
    public val price: Double
) {
    // Used by the serializer; each bit of seen1 marks a field that was read
    public constructor(
        seen1: Int,
        productId: String?,
        quantity: Long,
        price: Double,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 0b1) == 0) throw MissingFieldException("productId") else productId!!,
        if ((seen1 and 0b10) == 0) throw MissingFieldException("quantity") else quantity,
        if ((seen1 and 0b100) == 0) throw MissingFieldException("price") else price
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedOrderItem) return false
        // Price is matched with compareTo rather than ==, so two items are equal only when
        // productId, quantity and price all agree under that comparison.
        return this.productId == other.productId && this.quantity == other.quantity && this.price.compareTo(other.price) == 0
    }
    override fun hashCode(): Int {
        // Folds the same three fields that equals checks, multiplying by 31 at each step, so equal
        // items give equal hashes.
        var result = productId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }
    override fun toString(): String {
        return "GeneratedOrderItem(productId=$productId, quantity=$quantity, price=$price)"
    }

    companion object {
        /**
         * JvmStatic makes write callable as a static method as well as through the companion.
         */
        @JvmStatic
        public fun write(
            self: GeneratedOrderItem,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ): Unit {
            // Indices 0 to 2 must match the element order of the descriptor passed in. All three
            // fields are written every time, with no check for defaults.
            output.encodeStringElement(serialDesc, 0, self.productId)
            output.encodeLongElement(serialDesc, 1, self.quantity)
            output.encodeDoubleElement(serialDesc, 2, self.price)
        }
    }
}
