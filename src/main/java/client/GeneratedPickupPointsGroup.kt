/*
 * Groups pickup points under an id and title, implements Titled, and supports serialization
 * through a presence-mask constructor (unnumbered lines) and a companion write. Only id is
 * required. title falls back to "" and points to an empty list.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer

/**
 * In the secondary constructor, a set bit with a null title or points fails at !!, so a present
 * value must be non-null. For example, seen1 = 1 gives title "" and no points.
 */
data class GeneratedPickupPointsGroup(
    override val id: String,
    override val title: String = "",
    val points: List<PickupPoint> = emptyList()
) : Titled {
    // Used by the serializer; each bit of seen1 marks a field that was present in the input.
    constructor(
        seen1: Int,
        id: String?,
        title: String?,
        points: List<PickupPoint>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) != 0) title!! else "",
        if ((seen1 and 4) != 0) points!! else emptyList()
    )

    companion object {
        @JvmStatic
        fun write(self: GeneratedPickupPointsGroup, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            // A blank title is treated as the default and omitted unless the format asks for
            // defaults.
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeStringElement(serialDesc, 1, self.title)
            }
            // Points go through ArrayListSerializer(PickupPointSerializer) only when the list is
            // non-empty, unless the format asks for defaults.
            if (self.points != emptyList<PickupPoint>() || output.shouldEncodeElementDefault(serialDesc, 2)) {
                output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(PickupPointSerializer), self.points)
            }
        }
    }
}
