/*
 * Holds one row of order-creation field cells and encodes it with kotlinx.serialization. On
 * reading, the constructor that takes the `seen` mask turns a missing cells element (bit 1 clear)
 * into an empty list. On writing, the companion's write puts the list into an already opened
 * composite encoder.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer

data class DeliveryFieldRow(
    val cells: List<GeneratedOrderCreationFieldCell> = emptyList()
) {
    // Used by the serializer; `seen` marks which elements were read.
    constructor(
        seen: Int,
        cells: List<GeneratedOrderCreationFieldCell>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) != 0) cells!! else emptyList()
    )

    override fun toString(): String {
        return "GeneratedOrderCreationDeliveryFieldRow(cells=" + this.cells + ")"
    }

    override fun hashCode(): Int {
        return (if (cells != null) cells.hashCode() else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Lists are compared by content, so two rows with equal cells are equal.
        return other is DeliveryFieldRow && this.cells == other.cells
    }

    companion object {
        @JvmStatic
        fun write(self: DeliveryFieldRow, output: CompositeEncoder, serialDesc: SerialDescriptor) {

            // Only a non-empty list counts as non-default. An empty list is written only when the
            // format asks for defaults, and on reading it comes back as emptyList.
            val notDefault = self.cells != emptyList<GeneratedOrderCreationFieldCell>()
            if (notDefault || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeSerializableElement(serialDesc, 0, (ArrayListSerializer(GeneratedOrderCreationFieldCellSerializer)), self.cells)
            }
        }
    }
}
