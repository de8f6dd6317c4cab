/*
 * Returns PriceOrAvailabilityChangedSerializer as the KSerializer for PriceOrAvailabilityChanged;
 * the private constructor blocks outside instantiation.
 */
package client

import kotlinx.serialization.KSerializer

internal class PriceOrAvailabilityChangedSerializerHolder private constructor() {
    fun serializer(): KSerializer<PriceOrAvailabilityChanged> = PriceOrAvailabilityChangedSerializer
}
