/*
 * Wraps a decoded update-required alert; parse decodes JSON text with the caller's Json instance
 * and wraps the resulting model.
 */
package client

import kotlinx.serialization.json.Json

data class UpdateRequiredAlert2(override val model: UpdateRequiredAlert) : Wrapper<UpdateRequiredAlert>() {
    companion object {
        fun parse(text: String, json: Json): UpdateRequiredAlert2 =
            UpdateRequiredAlert2(json.parse(UpdateRequiredAlert.serializer(), text))
    }
}
