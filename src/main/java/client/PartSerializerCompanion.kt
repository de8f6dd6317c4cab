package client

import kotlinx.serialization.KSerializer

internal object PartSerializerCompanion {
    /**
     * This delegates to the generated serializer of GeneratedOrderDiscountResponse.
     */
    internal fun serializer(): KSerializer<GeneratedOrderDiscountResponse> {
        return GeneratedOrderDiscountResponse.serializer()
    }
}
