/*
 * Exposes GeneratedBoardSerializer as the GeneratedBoard serializer; it cannot be constructed
 * outside the class.
 */
package client

import kotlinx.serialization.KSerializer

class ResultSerializerProvider private constructor() {
    fun serializer(): KSerializer<GeneratedBoard> {
        return GeneratedBoardSerializer
    }
}
