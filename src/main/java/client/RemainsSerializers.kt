package client

import kotlinx.serialization.KSerializer

object RemainsSerializers {

    /**
     * Returns RemainsSerializer typed as the serializer for GeneratedRemains values.
     */
    fun serializer(): KSerializer<GeneratedRemains> = RemainsSerializer
}
