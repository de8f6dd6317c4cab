/*
 * Server configuration model: a list of tabs, empty by default, and a required localization, with
 * a writeSelf that its serializer calls.
 */
package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The configuration as the server sends it; tabs defaults to an empty list, localization is required.
 */
@Serializable
data class GeneratedConfig(
    val tabs: List<GeneratedTab> = emptyList(),
    val localization: GeneratedLocalization
) {
    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An empty tabs list is left out unless the encoder asks for default values;
            // localization is always written.
            if (self.tabs.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeSerializableElement(serialDesc, 0, ListSerializer(GeneratedTabSerializer), self.tabs)
            output.encodeSerializableElement(serialDesc, 1, LocalizationSerializer, self.localization)
        }

        fun serializer(): KSerializer<GeneratedConfig> = GeneratedConfigSerializer
    }
}
