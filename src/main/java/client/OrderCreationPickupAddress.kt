/*
 * Describes a pickup address block for order creation, with display text, point groups, receiving
 * times and fields, and lets the serializer rebuild and write it. The bitmask constructor maps bit
 * 2^n of seen1 to element n. It fills in defaults for the first five elements and throws
 * MissingFieldException for place, dividerAfter and weight. `write$Self` writes elements 0 to 7
 * under the same indices.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable

/** Generated OrderCreationPickupAddress serializable class. */
@Serializable data class OrderCreationPickupAddress(
  val title: String = "",

  val desc: String = "",

  val groups: List<GeneratedPickupPointsGroup> = kotlin.collections.emptyList(),

  val receivingTimes: List<ReceivingTime> = kotlin.collections.emptyList(),

  val group: OrderCreationField? = null,

  val place: OrderCreationField,

  val dividerAfter: Boolean,

  val weight: Long
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        desc: String?,
        groups: List<GeneratedPickupPointsGroup>?,
        receivingTimes: List<ReceivingTime>?,
        group: OrderCreationField?,
        place: OrderCreationField?,
        dividerAfter: Boolean,
        weight: Long,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) != 0) desc!! else "",
        if ((seen1 and 4) != 0) groups!! else kotlin.collections.emptyList(),
        if ((seen1 and 8) != 0) receivingTimes!! else kotlin.collections.emptyList(),
        if ((seen1 and 16) != 0) group else null,
        if ((seen1 and 32) == 0) throw MissingFieldException("place") else place!!,
        if ((seen1 and 64) == 0) throw MissingFieldException("dividerAfter") else dividerAfter,
        if ((seen1 and 128) == 0) throw MissingFieldException("weight") else weight
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: OrderCreationPickupAddress, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each element that has a default is compared with that default and written only when
            // it differs or the encoder asks for defaults. An element left out this way comes back
            // through the constructor's default branch.
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
            if ((self.desc != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.desc)
            if (self.groups.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(PickupPointsGroupSerializer), self.groups)
            if (self.receivingTimes.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeSerializableElement(serialDesc, 3, ArrayListSerializer(ReceivingTimeSerializer), self.receivingTimes)
            if ((self.group != null) || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeNullableSerializableElement(serialDesc, 4, OrderCreationFieldSerializer, self.group)
            // Elements 5 to 7 have no default, so they are always written, which matches the
            // constructor's need for bits 32, 64 and 128. With seen1 = 224, all five optional
            // elements keep their defaults. If place and weight are both absent, the exception
            // names place, because the arguments are checked in order.
            output.encodeSerializableElement(serialDesc, 5, OrderCreationFieldSerializer, self.place)
            output.encodeBooleanElement(serialDesc, 6, self.dividerAfter)
            output.encodeLongElement(serialDesc, 7, self.weight)
        }
    }
}
