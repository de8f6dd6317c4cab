/*
 * Holds one order-creation receiving way (title, description, a list of OrderReceivingWayField
 * entries, a divider flag and a weight), plus the hooks a kotlinx.serialization serializer uses to
 * rebuild and write it. Decoding goes through the secondary constructor, which turns a presence
 * mask into values, defaults or MissingFieldException. Encoding goes through the companion's write
 * functions, which take an already-open CompositeEncoder. Element indices 0 to 4 mean the same
 * thing in the mask bits and in the write calls, so they must stay aligned.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer

/**
 * title, desc and fields have defaults, but dividerAfter and weight do not. That is why only the
 * last two are always written and only they raise MissingFieldException when absent. Example: a
 * mask of 0x1B (bits 0, 1, 3, 4) keeps the given title and desc, sets fields to an empty list, and
 * uses dividerAfter and weight. A mask of 0x0F lacks bit 4 and throws for weight.
 */
data class GeneratedOrderCreationReceivingWays(public val title: String = "", public val desc: String = "",
                                                              public val fields: List<OrderReceivingWayField> = emptyList(),
                                                              public val dividerAfter: Boolean, public val weight: Long) {

    /**
     * Used by the serializer: [seen] has one bit per element present in the input, absent optional
     * elements take their defaults and absent required ones fail.
     */
    constructor(seen: Int, title: String?, desc: String?, fields: List<OrderReceivingWayField>?,
                dividerAfter: Boolean, weight: Long,
                serializationConstructorMarker: SerializationConstructorMarker?) : this(
        if ((seen and 1) != 0) title!! else "",
        if ((seen and 2) != 0) desc!! else "",
        if ((seen and 4) != 0) fields!! else emptyList(),
        if ((seen and 8) == 0) throw MissingFieldException("dividerAfter") else dividerAfter,
        if ((seen and 0x10) == 0) throw MissingFieldException("weight") else weight
    )

    companion object {
        // Follows the same element order and skip rules as writeSelf, but uses ListSerializer for
        // fields and isNotEmpty as the default test.
        @JvmStatic
        fun `write$Self`(self: GeneratedOrderCreationReceivingWays, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
            if ((self.desc != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.desc)
            if (self.fields.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ListSerializer(OrderReceivingWayFieldSerializer), self.fields)
            // Written unconditionally, because these two have no default for the constructor to
            // fall back on.
            output.encodeBooleanElement(serialDesc, 3, self.dividerAfter)
            output.encodeLongElement(serialDesc, 4, self.weight)
        }
        /**
         * Writes the elements to the output; title, desc and fields are skipped while they hold their
         * defaults unless the format asks for defaults to be encoded.
         */
        @JvmStatic
        public fun writeSelf(self: GeneratedOrderCreationReceivingWays, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0,
                                                                                                 self.title)
            if (self.desc != "" || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1,
                                                                                                 self.desc)
            if (self.fields != emptyList<OrderReceivingWayField>() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(OrderReceivingWayFieldSerializer), self.fields)
            output.encodeBooleanElement(serialDesc, 3, self.dividerAfter)
            output.encodeLongElement(serialDesc, 4, self.weight)
        }
    }
}
