@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * Информация о скоплении магазинов
 *
 * @property id Уникальный идентификатор скопления магазинов
 * @property location Информация о местоположении скопления магазинов
 */
@Serializable
public data class GeneratedShopsCluster internal constructor(
    val id: String,
    val location: GeneratedLocation
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        location: GeneratedLocation?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("location") else location!!
    )

    /**
     * The printed name is GeneratedShopsCluster, not the class name.
     */
    override fun toString(): String = "GeneratedShopsCluster(id=$id, location=$location)"

    /**
     * Both properties lack defaults, so decoding needs id and location.
     */
    public companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedShopsCluster, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeSerializableElement(serialDesc, 1, LocationSerializer, self.location)
        }
    }
}
