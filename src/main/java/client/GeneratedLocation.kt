package client

import kotlinx.serialization.Serializable

/**
 * Neither coordinate has a default, so decoding needs both lat and lon.
 */
@Serializable
data class GeneratedLocation(
    val lat: Double,
    val lon: Double,
            )
