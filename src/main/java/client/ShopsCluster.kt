package client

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
    /**
     * The printed name is GeneratedShopsCluster, not the class name.
     */
    override fun toString(): String = "GeneratedShopsCluster(id=$id, location=$location)"

    /**
     * Both properties lack defaults, so decoding needs id and location.
     */
    public companion object
}
