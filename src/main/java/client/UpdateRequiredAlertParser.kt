/*
 * Decodes JSON with the caller's Json into UpdateRequiredAlert, then wraps it in
 * UpdateRequiredAlert2.
 */
package client

import kotlinx.serialization.json.Json

class UpdateRequiredAlertParser private constructor() {
    fun parse(input: String, json: Json): UpdateRequiredAlert2 {
        return UpdateRequiredAlert2(json.parse(UpdateRequiredAlert.Companion.serializer(), input))
    }
}
