/*
 * Exposes GeneratedOrderCreated's serializer through an internal object.
 */
package client

import kotlinx.serialization.KSerializer

internal object ItemSerializerCompanion {
    internal fun serializer(): KSerializer<GeneratedOrderCreated> {
        return GeneratedOrderCreated.serializer()
    }
}
