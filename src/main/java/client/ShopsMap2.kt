package client

import kotlinx.serialization.Serializable

/**
 * No field has a default, so each is required when decoding.
 */
@Serializable
data class ShopsMap2(
    override val title: String,
    override val iconUrl: String,
    override val tag: String
) : CartItem() {

    override fun toString(): String = "ShopsMap(title=$title, iconUrl=$iconUrl, tag=$tag)"
}
