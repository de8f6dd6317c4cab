/*
 * Hands out GeneratedOrderTokenSerializer as the KSerializer for GeneratedOrderToken through an
 * instance method.
 */
package client

import kotlinx.serialization.KSerializer

class OrderTokenSerializerCompanion {
    fun getSerializer(): KSerializer<GeneratedOrderToken> = GeneratedOrderTokenSerializer
}
