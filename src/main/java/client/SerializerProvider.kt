/*
 * Returns GeneratedOrderDetailsSerializer as the KSerializer for GeneratedOrderDetails.
 */
package client

import kotlinx.serialization.KSerializer

class SerializerProvider private constructor() {
    fun serializer(): KSerializer<GeneratedOrderDetails> {
        return GeneratedOrderDetailsSerializer
    }
}
