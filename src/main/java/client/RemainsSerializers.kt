package client

import kotlinx.serialization.KSerializer

object RemainsSerializers {

    /**
     * Returns RemainsSerializer typed as the serializer for Remains values.
     */
    fun serializer(): KSerializer<Remains> = RemainsSerializer
}
