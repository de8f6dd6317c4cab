/*
 * Exposes GeneratedOrderCreationConfigSerializer through a companion serializer(); the private
 * constructor prevents instances.
 */
package client

import kotlinx.serialization.KSerializer

@Suppress("UNUSED")
public class SerializerProvider3 private constructor() {
    companion object {
        fun serializer(): KSerializer<GeneratedOrderCreationConfig> = GeneratedOrderCreationConfigSerializer
    }
}
