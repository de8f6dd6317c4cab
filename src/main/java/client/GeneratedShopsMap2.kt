package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so an empty object decodes. toString prints GeneratedShopsMap
 * rather than the class name.
 */
@Serializable
public data class GeneratedShopsMap2(
    @SerialName("shops") public val shops: List<GeneratedShop> = emptyList(),
    @SerialName("cities") public val cities: List<GeneratedCity> = emptyList(),
    @SerialName("workTimes") public val workTimes: List<WeekWorkTime> = emptyList(),
    @SerialName("clusters") public val clusters: List<GeneratedShopsCluster> = emptyList(),
) {
    public override fun toString(): String =
        "GeneratedShopsMap(shops=$shops, cities=$cities, workTimes=$workTimes, clusters=$clusters)"
}
