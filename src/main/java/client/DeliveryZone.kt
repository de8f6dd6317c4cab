package client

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
    /**
     * The printed name is GeneratedDeliveryZone. Only id is required when decoding.
     */
    override fun toString(): String = "GeneratedDeliveryZone(id=$id, title=$title, receivingTimeId=$receivingTimeId)"

    /**
     * If missing from input, title becomes an empty string and receivingTimeId becomes null.
     */
    public companion object
}
