/*
 * Describes the delivery address section of order creation: title, description, delivery zone
 * groups, receiving times, optional group and zone fields, field rows, and a required dividerAfter
 * flag and weight. The secondary constructor maps each seen1 bit to an element, falls back to
 * defaults for the first seven and throws MissingFieldException for dividerAfter (0x80) or weight
 * (0x100) when clear. The companion's write emits elements in index order 0 to 8, skipping
 * defaulted ones unless the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.MissingFieldException

/**
 * dividerAfter and weight have no defaults; for example, a seen1 of 0x180 builds an address with
 * only those two taken from input and every other field at its default.
 */
data class GeneratedOrderCreationDeliveryAddress(
    val title: String = "",
    val desc: String = "",
    val groups: List<DeliveryZonesGroup> = emptyList(),
    val receivingTimes: List<ReceivingTime> = emptyList(),
    val group: OrderCreationField? = null,
    val zone: OrderCreationField? = null,
    val fieldRows: List<DeliveryFieldRow> = emptyList(),
    val dividerAfter: Boolean,
    val weight: Long
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        desc: String?,
        groups: List<DeliveryZonesGroup>?,
        receivingTimes: List<ReceivingTime>?,
        group: OrderCreationField?,
        zone: OrderCreationField?,
        fieldRows: List<DeliveryFieldRow>?,
        dividerAfter: Boolean,
        weight: Long,
        serializationConstructorMarker: kotlinx.serialization.SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) != 0) desc!! else "",
        if ((seen1 and 4) != 0) groups!! else emptyList(),
        if ((seen1 and 8) != 0) receivingTimes!! else emptyList(),
        if ((seen1 and 0x10) != 0) group else null,
        if ((seen1 and 0x20) != 0) zone else null,
        if ((seen1 and 0x40) != 0) fieldRows!! else emptyList(),
        if ((seen1 and 0x80) != 0) dividerAfter else throw MissingFieldException("dividerAfter"),
        if ((seen1 and 0x100) != 0) weight else throw MissingFieldException("weight")
    )

    companion object{
        public fun write(self: GeneratedOrderCreationDeliveryAddress, output: kotlinx.serialization.CompositeEncoder, serialDesc: kotlinx.serialization.SerialDescriptor): Unit{
            
            if ((self.title != "") || (output.shouldEncodeElementDefault(serialDesc, 0))) output.encodeStringElement(serialDesc, 0, self.title)
            if ((self.desc != "") || (output.shouldEncodeElementDefault(serialDesc, 1))) output.encodeStringElement(serialDesc, 1, self.desc)
            // The list is compared with emptyList by content, so any empty list counts as the
            // default and is skipped; non-empty lists are written with an ArrayListSerializer
            // around the element serializer.
            if ((self.groups != emptyList<client.DeliveryZonesGroup>()) || (output.shouldEncodeElementDefault(serialDesc, 2))) output.encodeSerializableElement(serialDesc, 2, kotlinx.serialization.internal.ArrayListSerializer(DeliveryZonesGroupSerializer), self.groups)
            if ((self.receivingTimes != emptyList<client.ReceivingTime>()) || (output.shouldEncodeElementDefault(serialDesc, 3))) output.encodeSerializableElement(serialDesc, 3, kotlinx.serialization.internal.ArrayListSerializer(ReceivingTimeSerializer), self.receivingTimes)
            if ((self.group != null) || (output.shouldEncodeElementDefault(serialDesc, 4))) output.encodeNullableSerializableElement(serialDesc, 4, OrderCreationFieldSerializer, self.group)
            if ((self.zone != null) || (output.shouldEncodeElementDefault(serialDesc, 5))) output.encodeNullableSerializableElement(serialDesc, 5, OrderCreationFieldSerializer, self.zone)
            if ((self.fieldRows != emptyList<client.DeliveryFieldRow>()) || (output.shouldEncodeElementDefault(serialDesc, 6))) output.encodeSerializableElement(serialDesc, 6, kotlinx.serialization.internal.ArrayListSerializer(DeliveryFieldRowSerializer), self.fieldRows)
            // dividerAfter and weight have no default to compare against, so they are written on
            // every call.
            output.encodeBooleanElement(serialDesc, 7, self.dividerAfter)
            output.encodeLongElement(serialDesc, 8, self.weight)
        }
        

    }
}
