package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RemainsInCity(
    @SerialName("city") public val city: GeneratedCity,
    @SerialName("inShops") public val inShops: List<RemainsInShop> = emptyList(),
) {
    public override fun toString(): String =
        "GeneratedRemainsInCity(city=$city, inShops=$inShops)"
}
