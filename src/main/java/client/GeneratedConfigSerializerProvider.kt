/*
 * Hands out the shared GeneratedConfigSerializer object for GeneratedConfig.
 */
package client

import kotlinx.serialization.KSerializer

class GeneratedConfigSerializerProvider {
    fun serializer(): KSerializer<GeneratedConfig> = GeneratedConfigSerializer
}
