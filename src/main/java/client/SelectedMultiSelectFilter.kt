/*
 * Records a multi-select filter's id and its chosen value ids. id is required: the mask
 * constructor throws MissingFieldException("id") when bit 1 is clear. A missing valueIds element
 * (bit 2 clear) becomes an empty list. write always emits id and emits valueIds only when it is
 * non-empty or the format asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

data class SelectedMultiSelectFilter(
    val id: String,
    val valueIds: List<String> = emptyList()
) {
    // Used by the serializer; `seen` marks which elements were read.
    constructor(
        seen: Int,
        id: String?,
        valueIds: List<String>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen and 2) != 0) valueIds!! else emptyList()
    )

    override fun toString(): String {
        return "GeneratedSelectedMultiSelectFilter(id=" + this.id + ", valueIds=" + this.valueIds + ")"
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        // Multiplies the id hash by 31 and adds the list hash, e.g. an empty valueIds adds
        // emptyList().hashCode(), which is 1.
        return result * 31 + (if (valueIds != null) valueIds.hashCode() else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectedMultiSelectFilter) {
            return false
        }
        // Value ids are compared by content and order, so the same ids in a different order make
        // the two filters unequal.
        return this.id == other.id && this.valueIds == other.valueIds
    }

    companion object {
        @JvmStatic
        fun write(self: SelectedMultiSelectFilter, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)

            // An empty list is the default. Leaving it out keeps the output shorter, and decoding
            // it back gives emptyList again.
            val notDefault = self.valueIds != emptyList<String>()
            if (notDefault || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeSerializableElement(serialDesc, 1, (ArrayListSerializer(StringSerializer)), self.valueIds)
            }
        }
    }
}
