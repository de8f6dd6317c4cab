/*
 * Holds a decoded GeneratedConfig, builds one from a JSON string with the given Json instance, and
 * prints it under the AnGeneratedConfig label.
 */
package client

import kotlinx.serialization.json.Json

data class AnGeneratedConfigWrapper(override val model: GeneratedConfig) : Wrapper<GeneratedConfig>() {
    override fun toString(): String = "AnGeneratedConfig(model=$model)"

    companion object {
        fun parse(string: String, json: Json): AnGeneratedConfigWrapper =
            AnGeneratedConfigWrapper(json.parse(GeneratedConfig.serializer(), string))
    }
}
