/*
 * Models a delivery zone with a required id, a title defaulting to an empty string and a
 * receivingTimeId defaulting to null. On decode, the seen1 constructor throws
 * MissingFieldException when id's bit is clear, and keeps title or receivingTimeId only when their
 * bits are set. writeSelf always encodes id, and encodes the other two only when they differ from
 * their defaults or the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.Serializable

/**
 * Зона доставки
 *
 * @property id Уникальный идентификатор зоны доставки
 * @property title Название зоны доставки
 * @property receivingTimeId Идентификатор времени получения
 */
@Serializable
public data class DeliveryZone internal constructor(
    val id: String,
    val title: String = "",
    val receivingTimeId: String? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        title: String?,
        receivingTimeId: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) != 0) title!! else "",
        if ((seen1 and 4) != 0) receivingTimeId else null
    )

    override fun toString(): String = "GeneratedDeliveryZone(id=$id, title=$title, receivingTimeId=$receivingTimeId)"

    public companion object {
        @JvmStatic
        fun writeSelf(self: DeliveryZone, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            // Skipped defaults are restored by the seen1 constructor, so leaving them out loses
            // nothing when the zone is read back.
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.title)
            if ((self.receivingTimeId != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.receivingTimeId)
        }
    }
}
