/*
 * Serializable order-creation info entry with a companion writeSelf that writes its five elements
 * in constructor order. title and desc are skipped when they are empty, unless the encoder
 * requests defaults. comment, dividerAfter and weight have no defaults and are always written.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.Serializable

@Serializable
data class OrderCreationAdditionalInfo(
    val title: String = "",
    val desc: String = "",
    val comment: OrderCreationOptionalField,
    val dividerAfter: Boolean,
    val weight: Long
) {
    companion object {
        @JvmStatic
        fun writeSelf(self: OrderCreationAdditionalInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
            if ((self.desc != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.desc)
            // comment is encoded through OrderCreationOptionalFieldSerializer.
            output.encodeSerializableElement(serialDesc, 2, OrderCreationOptionalFieldSerializer, self.comment)
            output.encodeBooleanElement(serialDesc, 3, self.dividerAfter)
            output.encodeLongElement(serialDesc, 4, self.weight)
        }
    }
}
